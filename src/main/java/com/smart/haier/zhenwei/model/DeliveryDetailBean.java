/*
 * Holds a shipment's delivery details: the company, the ticket number and a list of the newest
 * tracking entries, each entry made of content and a time, all kept as plain strings. Both the
 * outer class and the nested entry class implement Serializable, so Java serialization can write
 * an instance with its entries as long as the list object itself is serializable. There is no
 * parsing or validation; getters return exactly what was set.
 */
package com.smart.haier.zhenwei.model;

import java.io.Serializable;
import java.util.List;

    public class DeliveryDetailBean implements Serializable{
        private String delivery_company;
        private String delivery_ticket_no;
        /**
         * Null until set; toString then prints "null" for it.
         */
        private List<NewestExpressInfoBean> newest_express_info;

        public String getDelivery_company() {
            return delivery_company;
        }

        public void setDelivery_company(String delivery_company) {
            this.delivery_company = delivery_company;
        }

        public String getDelivery_ticket_no() {
            return delivery_ticket_no;
        }

        public void setDelivery_ticket_no(String delivery_ticket_no) {
            this.delivery_ticket_no = delivery_ticket_no;
        }

        public List<NewestExpressInfoBean> getNewest_express_info() {
            return newest_express_info;
        }

        public void setNewest_express_info(List<NewestExpressInfoBean> newest_express_info) {
            this.newest_express_info = newest_express_info;
        }

        @Override
        public String toString() {
            // The list is printed through its own toString, which shows each entry in the
            // NewestExpressInfoBean form below.
            return "DeliveryDetailBean{" +
                    "delivery_company='" + delivery_company + '\'' +
                    ", delivery_ticket_no='" + delivery_ticket_no + '\'' +
                    ", newest_express_info=" + newest_express_info +
                    '}';
        }

        /**
         * Static, so entries can be created without an outer instance; the time is stored as text
         * with no parsing.
         */
        public static class NewestExpressInfoBean  implements Serializable{

            private String content;
            private String deliver_time;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getDeliver_time() {
                return deliver_time;
            }

            public void setDeliver_time(String deliver_time) {
                this.deliver_time = deliver_time;
            }

            @Override
            public String toString() {
                return "NewestExpressInfoBean{" +
                        "content='" + content + '\'' +
                        ", deliver_time='" + deliver_time + '\'' +
                        '}';
            }
        }
    }

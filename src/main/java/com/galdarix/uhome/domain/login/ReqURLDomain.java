/*
 * Wraps a user id and an image extension in a nested Data object that also carries fixed type and
 * name labels.
 */
package com.galdarix.uhome.domain.login;

import java.io.Serializable;

@SuppressWarnings("serial")
public class ReqURLDomain implements Serializable {
    Data data = null;
    
    public ReqURLDomain(String userId,String headExt){
        data = new Data(userId,headExt);
    }
    
    class Data implements Serializable{
        String userId = "";
        String type = "头像";
        String ext = ".jpg";
        String name = "请求";
        public Data(String userId,String headExt){
            this.userId = userId;
            // A null headExt keeps the default ".jpg"; any other value, even an empty one,
            // replaces it.
            if(headExt != null){
                this.ext = headExt;
            }
        }
    }
    
}

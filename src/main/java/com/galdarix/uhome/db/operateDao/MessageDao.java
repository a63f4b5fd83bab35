/*
 * Static helpers over the greenDAO message table, queried per receiving user and message type.
 * Types "1" and "2" are handled as one group: every query and delete that takes a type widens
 * either of them to both, while any other type matches only itself. Results come back as full
 * lists, newest-first lists, counts, or pages of PAGE_SIZE rows. Inserts use plain insert rather
 * than insertOrReplace, and updates rewrite an existing row.
 */
package com.galdarix.uhome.db.operateDao;

import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.db.greenBean.MessageBean;
import com.galdarix.uhome.db.greenDao.MessageBeanDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class MessageDao {
    /**
     * Rows per page in queryMessage; page n starts after (n - 1) * 10 rows.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * 消息类型：回复
     */
    public static final int MSG_TYPE_REPLY = 2;
    /**
     * 消息类型：支持
     */
    public static final int MSG_TYPE_SUPPORT = 4;

    /**
     * All members are static, so instances carry no state.
     */
    public MessageDao() {
    }

    public static void insertData(String msgSubjectId, String msgParentReplyId, String msgReplyId, String msgTitle,
                                  String msgContent, String msgTime, String msgReceiverUserId, String msgReceiverNickName,
                                  String msgReceiverUserPhoto, String msgType, String msgSenderUserId, String msgSenderNickName,
                                  String msgSenderUserPhoto, Integer readStatus, String msgUserId) {
        MessageBean messageBean = new MessageBean();
        messageBean.setMsgSubjectId(msgSubjectId);
        messageBean.setMsgParentReplyId(msgParentReplyId);
        messageBean.setMsgReplyId(msgReplyId);
        messageBean.setMsgTitle(msgTitle);
        messageBean.setMsgContent(msgContent);
        messageBean.setMsgTime(msgTime);
        messageBean.setMsgReceiverUserId(msgReceiverUserId);
        messageBean.setMsgReceiverNickName(msgReceiverNickName);
        messageBean.setMsgReceiverUserPhoto(msgReceiverUserPhoto);
        messageBean.setMsgType(msgType);
        messageBean.setMsgSenderUserId(msgSenderUserId);
        messageBean.setMsgSenderNickName(msgSenderNickName);
        messageBean.setMsgSenderUserPhoto(msgSenderUserPhoto);
        messageBean.setReadStatus(readStatus);
        messageBean.setMsgUserId(msgUserId);
        // Plain insert, so a bean whose key already exists raises a database error instead of
        // replacing the row.
        HaierApp.getDaoSession().getMessageBeanDao().insert(messageBean);
    }

    public static void insertData(MessageBean messageBean) {
        HaierApp.getDaoSession().getMessageBeanDao().insert(messageBean);
    }

    /**
     * 获取所有消息
     *
     * @return 所有消息列表
     */
    public static List<MessageBean> getAllMessage() {
        // Loads every message of every user and type.
        return HaierApp.getDaoSession().getMessageBeanDao().loadAll();
    }

    /**
     * 根据消息类型，获取消息列表
     */
    public static List<MessageBean> getMessageByType(String msgType, String userId) {
        List<MessageBean> list = null;
        QueryBuilder<MessageBean> userBuilder = HaierApp.getDaoSession().getMessageBeanDao().queryBuilder();
        //TODO  msgType不能为null
        if (msgType.equals("1") || msgType.equals("2")) {
            // whereOr adds one OR group that is ANDed with the receiver condition, so passing "2"
            // for user U returns the type 1 and type 2 messages sent to U, unordered.
            userBuilder.whereOr(MessageBeanDao.Properties.MsgType.eq("1"), MessageBeanDao.Properties.MsgType.eq("2"));
            userBuilder.where(MessageBeanDao.Properties.MsgReceiverUserId.eq(userId));
        } else {
            // Any other type is matched exactly, together with the receiver.
            userBuilder.where(MessageBeanDao.Properties.MsgType.eq(msgType), MessageBeanDao.Properties.MsgReceiverUserId.eq(userId));
        }
        list = userBuilder.list();
        return list;
    }

    /**
     * 删除所有消息
     */
    public static void deleteAllMessage() {
        // Empties the message table for all users.
        HaierApp.getDaoSession().getMessageBeanDao().deleteAll();
    }


    /**
     * 根据消息类型及用户Id删除消息
     */
    public static void deleteByType(String msgType, String userId) {
        // Builds the same filter as getMessageByType, so passing "1" also deletes type 2 messages
        // of that receiver.
        QueryBuilder<MessageBean> qb = HaierApp.getDaoSession().getMessageBeanDao().queryBuilder();
        if (msgType.equals("1") || msgType.equals("2")) {
            qb.whereOr(MessageBeanDao.Properties.MsgType.eq("1"), MessageBeanDao.Properties.MsgType.eq("2"));
            qb.where(MessageBeanDao.Properties.MsgReceiverUserId.eq(userId));
        } else {
            qb.where(MessageBeanDao.Properties.MsgType.eq(msgType), MessageBeanDao.Properties.MsgReceiverUserId.eq(userId));
        }

        List<MessageBean> list = qb.list();

        // Removes all matched rows in one transaction; no exception is caught here, so a failure
        // reaches the caller.
        HaierApp.getDaoSession().getMessageBeanDao().deleteInTx(list);
    }

    public static void updateMessage(MessageBean messageBean) {
        HaierApp.getDaoSession().getMessageBeanDao().update(messageBean);
    }

    /**
     * 获取消息列表数量
     */
    public static int getMessageCount(int readStatus, String msgType, String userId) {
        // Adds the read-status condition to the usual type grouping, so the count covers types 1
        // and 2 together when either is passed; the long count is narrowed to int.
        QueryBuilder<MessageBean> userBuilder = HaierApp.getDaoSession().getMessageBeanDao().queryBuilder();
        if (msgType.equals("1") || msgType.equals("2")) {
            userBuilder.whereOr(MessageBeanDao.Properties.MsgType.eq("1"), MessageBeanDao.Properties.MsgType.eq("2"));
            userBuilder.where(MessageBeanDao.Properties.ReadStatus.eq(readStatus), MessageBeanDao.Properties.MsgReceiverUserId.eq(userId));
        } else {
            userBuilder.where(MessageBeanDao.Properties.MsgType.eq(msgType), MessageBeanDao.Properties.ReadStatus.eq(readStatus), MessageBeanDao.Properties.MsgReceiverUserId.eq(userId));
        }
        return (int) userBuilder.count();
    }

    /**
     * Counts messages in one read state for the user across every type.
     */
    public static int getReadCount(int readStatus, String userId) {
        QueryBuilder<MessageBean> userBuilder = HaierApp.getDaoSession().getMessageBeanDao().queryBuilder();
        userBuilder.where(MessageBeanDao.Properties.ReadStatus.eq(readStatus), MessageBeanDao.Properties.MsgReceiverUserId.eq(userId));
        return (int) userBuilder.count();
    }

    /**
     * Counts every message addressed to the user, whatever its type or read state.
     */
    public static int getMessageCount(String userId) {
        QueryBuilder<MessageBean> userBuilder = HaierApp.getDaoSession().getMessageBeanDao().queryBuilder();
        userBuilder.where(MessageBeanDao.Properties.MsgReceiverUserId.eq(userId));
        return (int) userBuilder.count();
    }

    /**
     * 根据消息类型获取消息，按时间倒序
     */
    public static List<MessageBean> queryByPage(String msgType, String userId) {
        // Returns all matches in one list with no offset or limit, sorted descending on msgTime;
        // msgTime is a String column, so the order follows text comparison.
        List<MessageBean> list = null;
        QueryBuilder<MessageBean> userBuilder = HaierApp.getDaoSession().getMessageBeanDao().queryBuilder();
        if (msgType.equals("1") || msgType.equals("2")) {
            userBuilder.whereOr(MessageBeanDao.Properties.MsgType.eq("1"), MessageBeanDao.Properties.MsgType.eq("2"));
            userBuilder.where(MessageBeanDao.Properties.MsgReceiverUserId.eq(userId)).orderDesc(MessageBeanDao.Properties.MsgTime);
        } else {
            userBuilder.where(MessageBeanDao.Properties.MsgType.eq(msgType), MessageBeanDao.Properties.MsgReceiverUserId.eq(userId)).orderDesc(MessageBeanDao.Properties.MsgTime);
        }
        list = userBuilder.list();
        return list;
    }

    public static List<MessageBean> queryMessage(String msgType, int page, String userId) {
        List<MessageBean> list = null;
        QueryBuilder<MessageBean> userBuilder = HaierApp.getDaoSession().getMessageBeanDao().queryBuilder();
        if (msgType.equals("1") || msgType.equals("2")) {
            userBuilder.whereOr(MessageBeanDao.Properties.MsgType.eq("1"), MessageBeanDao.Properties.MsgType.eq("2"));
            userBuilder.where(MessageBeanDao.Properties.MsgReceiverUserId.eq(userId));
            // Pages count from 1: page 1 gives offset 0, page 3 gives offset 20 and rows 21 to 30.
            // No order is set, so which rows land on a page follows the database's own row order.
            userBuilder.offset((page - 1) * PAGE_SIZE).limit(PAGE_SIZE);
        } else {
            userBuilder.where(MessageBeanDao.Properties.MsgType.eq(msgType), MessageBeanDao.Properties.MsgReceiverUserId.eq(userId));
            userBuilder.offset((page - 1) * PAGE_SIZE).limit(PAGE_SIZE);
        }
        list = userBuilder.list();
        return list;
    }

    /**
     * 根据消息类型，获取消息列表
     */
    public static List<MessageBean> queryMessageLimit(String msgType, String userId) {
        // Same type grouping and receiver filter as getMessageByType, with no ordering and no row
        // limit.
        List<MessageBean> list = null;
        QueryBuilder<MessageBean> userBuilder = HaierApp.getDaoSession().getMessageBeanDao().queryBuilder();
        if (msgType.equals("1") || msgType.equals("2")) {
            userBuilder.whereOr(MessageBeanDao.Properties.MsgType.eq("1"), MessageBeanDao.Properties.MsgType.eq("2"));
            userBuilder.where(MessageBeanDao.Properties.MsgReceiverUserId.eq(userId));
        } else {
            userBuilder.where(MessageBeanDao.Properties.MsgType.eq(msgType), MessageBeanDao.Properties.MsgReceiverUserId.eq(userId));
        }
        list = userBuilder.list();
        return list;
    }
}

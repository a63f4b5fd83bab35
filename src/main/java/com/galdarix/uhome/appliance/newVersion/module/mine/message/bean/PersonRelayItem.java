package com.galdarix.uhome.appliance.newVersion.module.mine.message.bean;

public class PersonRelayItem {
    private long id;
    private long bbsSubjectId;
    private String readStatus;
    /** "comment", "reply", or a like. */
    private String type;
    /** Epoch milliseconds. */
    private Long createTime;
    private CreateUserVo createUserVo;
    private SubjectVo subjectVo;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getBbsSubjectId() {
        return bbsSubjectId;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public String getType() {
        return type;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public CreateUserVo getCreateUserVo() {
        return createUserVo;
    }

    public SubjectVo getSubjectVo() {
        return subjectVo;
    }

    /** The user who replied to or liked the post. */
    public static class CreateUserVo {
        private String userNickName;
        private String faceImageId;

        public String getUserNickName() {
            return userNickName;
        }

        public String getFaceImageId() {
            return faceImageId;
        }
    }

    /** The post that was replied to or liked. */
    public static class SubjectVo {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}

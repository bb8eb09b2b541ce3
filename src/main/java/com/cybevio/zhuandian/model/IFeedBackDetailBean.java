/*
 * Three nested holders for one feedback ticket. FeedBackDetailBean holds the id, title, state and
 * a list of FeedBackResponseBean messages, and each message may carry ImageBean attachments with a
 * thumbnail and a full-size image string. Absent lists and strings stay null and absent primitives
 * fall to 0 or false, so every list needs a null check before iterating.
 */
package com.cybevio.zhuandian.model;

import java.util.List;

/**
 * Response wrapper whose data field holds one feedback ticket with its conversation.
 */
public class IFeedBackDetailBean extends ResultBean {
    private FeedBackDetailBean data;

    public FeedBackDetailBean getData() {
        return data;
    }

    public void setData(FeedBackDetailBean data) {
        this.data = data;
    }

    /**
     * The ticket and the messages exchanged on it.
     */
    public static class FeedBackDetailBean {
        /**
         * A primitive, so a missing id reads as 0.
         */
        private int id;
        private String title;
        /**
         * Same codes as in the ticket list; an Integer, so it may be null.
         */
        private Integer state;
        /**
         * Messages in the order the server sent them; may be null, and the attachmentList of each
         * entry may be null too.
         */
        private List<FeedBackResponseBean> responseList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Unbox only after a null check; comparing with equals avoids the NullPointerException
         * that unboxing a null state would throw.
         */
        public Integer getState() {
            return state;
        }

        public void setState(Integer state) {
            this.state = state;
        }

        public List<FeedBackResponseBean> getResponseList() {
            return responseList;
        }

        public void setResponseList(List<FeedBackResponseBean> responseList) {
            this.responseList = responseList;
        }
    }

    /**
     * One message: from the support staff (staff true) or from the user.
     */
    public static class FeedBackResponseBean {
        /**
         * Defaults to false, so a message without the field is treated as the user's.
         */
        private boolean staff;
        private String content;
        /**
         * Kept as the server's text; DateUtil.getDateByYYMMDD can cut a "yyyy-MM-dd HH:mm:ss"
         * value down to its day part.
         */
        private String createTime;
        /**
         * Null when the body omits it.
         */
        private List<ImageBean> attachmentList;

        public boolean isStaff() {
            return staff;
        }

        public void setStaff(boolean staff) {
            this.staff = staff;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<ImageBean> getAttachmentList() {
            return attachmentList;
        }

        public void setAttachmentList(List<ImageBean> attachmentList) {
            this.attachmentList = attachmentList;
        }
    }

    /**
     * An attached picture: the thumbnail and the full-size image.
     */
    public static class ImageBean {
        private String image;
        /**
         * The image to open at full size, while image serves as the small preview.
         */
        private String imageBig;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getImageBig() {
            return imageBig;
        }

        public void setImageBig(String imageBig) {
            this.imageBig = imageBig;
        }
    }
}

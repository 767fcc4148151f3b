/*
 * Holds the reply for viewing an evaluation: the usual status fields plus an optional CommentBean
 * with a rank and text content.
 */
package com.example.dev.zhangzhong.model.api.bean;

/**
 * 查看评价 (shunfengche/get-evaluate).
 */
public class getevaluteBean {

    private String error_desc;
    // null when there is no evaluation
    private CommentBean comment;
    private int succeed;
    private String time_usage;

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    /**
     * Check the result for null before calling getRank or getContent on it.
     */
    public CommentBean getComment() {
        return comment;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    public int getSucceed() {
        return succeed;
    }

    public void setSucceed(int succeed) {
        this.succeed = succeed;
    }

    public String getTime_usage() {
        return time_usage;
    }

    public void setTime_usage(String time_usage) {
        this.time_usage = time_usage;
    }

    public static class CommentBean {

        /**
         * rank is an int, so a comment whose rank was never set reads as 0 instead of being marked
         * missing.
         */
        private int rank;
        private String content;

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}

package com.cybevio.zhuandian.http;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_launcher = 2131230900;
    }

    public static final class style {
        private style() {
        }

        public static int AppBaseTheme = 2131951628;
        public static int AppTheme = 2131951629;
    }

    public static final class string {
        private string() {
        }

        public static int BIND_EMAIL_EMPY = 2131886080;
        public static int BIND_EMAIL_ERROR = 2131886081;
        public static int COMMENT_CONTENT_EMPTY = 2131886082;
        public static int FAMILY_MORE_INCOME = 2131886083;
        public static int FEEDBACK_CONTENT_EMPTY = 2131886084;
        public static int FEEDBACK_TITLE_EMPTY = 2131886085;
        public static int LOGIN_ACCONT_EMPY = 2131886086;
        public static int LOGIN_ACCONT_ERROR = 2131886087;
        public static int LOGIN_UNABLE = 2131886088;
        public static int PASSWORD_EMPTY = 2131886089;
        public static int PASSWORD_EMPTY_NEW = 2131886090;
        public static int PASSWORD_EMPTY_OLD = 2131886091;
        public static int PASSWORD_EMPTY_RENEW = 2131886092;
        public static int PORTRAIN_NAME_EMPTY = 2131886093;
        public static int REGISTER_CODE_EMPTY = 2131886094;
        public static int REGISTER_CODE_ERROR = 2131886095;
        public static int REGISTER_CODE_WRONG = 2131886096;
        public static int REGISTER_EMAIL_EMPTY = 2131886097;
        public static int REGISTER_EMAIL_ERROR = 2131886098;
        public static int REGISTER_NICKNAME_EMPTY = 2131886099;
        public static int REGISTER_OLDPASSWORD_EMPTY = 2131886100;
        public static int REGISTER_PASSWORD_DIFFERENT = 2131886101;
        public static int REGISTER_PASSWORD_EMPTY = 2131886102;
        public static int REGISTER_PASSWORD_ERROR = 2131886103;
        public static int REGISTER_PHONE_EMPY = 2131886104;
        public static int REGISTER_PHONE_ERROR = 2131886105;
        public static int REGISTER_REPASSWORD_EMPTY = 2131886106;
        public static int RESET_PASSWORD_NEWRE_DIFFERENT = 2131886107;
        public static int RESET_PASSWORD_OLD_DIFFERENT = 2131886108;
        public static int SAVE_PHONE_DIFF_ERROR = 2131886109;
        public static int UPDATE_PORTRAIT_BABY_BIRTHDAY_EMPTY = 2131886110;
        public static int UPDATE_PORTRAIT_BABY_BIRTHDAY_ERROR = 2131886111;
        public static int UPDATE_PORTRAIT_BABY_EMPTY = 2131886112;
        public static int UPDATE_PORTRAIT_BIRTHDAY_EMPTY = 2131886113;
        public static int UPDATE_PORTRAIT_CAR_EMPTY = 2131886114;
        public static int UPDATE_PORTRAIT_CITY_EMPTY = 2131886115;
        public static int UPDATE_PORTRAIT_EDUCATION_EMPTY = 2131886116;
        public static int UPDATE_PORTRAIT_FAMILY_INCOME_EMPTY = 2131886117;
        public static int UPDATE_PORTRAIT_GENDER_EMPTY = 2131886118;
        public static int UPDATE_PORTRAIT_HOUSE_EMPTY = 2131886119;
        public static int UPDATE_PORTRAIT_JOB_EMPTY = 2131886120;
        public static int UPDATE_PORTRAIT_MARRIAGE_EMPTY = 2131886121;
        public static int UPDATE_PORTRAIT_POSITION_EMPTY = 2131886122;
        public static int UPDATE_PORTRAIT_SALARY_EMPTY = 2131886123;
        public static int UPDATE_PORTRAIT_SALARY_ERROR = 2131886124;
        public static int USERNAME_ERROR = 2131886125;
        public static int USER_TELEPHONE_EMPTY = 2131886126;
    }
}

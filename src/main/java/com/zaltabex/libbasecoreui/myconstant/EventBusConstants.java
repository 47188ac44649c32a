/*
 * Holds integer codes that identify event-bus messages, so a sender and its receivers agree on
 * what a posted message means. The codes only have to differ from one another; their order carries
 * no meaning, since the login, payment and image groups interleave numerically. Most fields are
 * non-final statics, so any code may reassign one at runtime and every later comparison sees the
 * new value.
 */
package com.zaltabex.libbasecoreui.myconstant;

public class EventBusConstants {
    /**
     * 注册成功
     */
    public static int REGISTER_SUCCESS=1001;
    /**
     * 登录成功
     */
    public static int LOGIN_SUCCESS=1002;
    /**
     * 退出成功
     */
    public static int LOGIN_OUT=1003;
    /**
     * Token失效
     */
    public static int TOKEN_ERROR=1007;
    /**
     * 更新用户信息
     */
    public static int UPDATE_USER_INFO=1022;
    /**
     * 跳转回首页
     */
    public static int JUMP_TO_HOME_PAGE=1008;
    /**
     * 跳转回首页并显示底部导航栏
     */
    public static int JUMP_TO_SHOW_BOTTOMBAR=1009;


    /**
     * Has no doc of its own; 1006 stays clear of the payment codes 1004 and 1005 declared further
     * down.
     */
    public static int DELETE_USER=1006;
    /**
     * 删除当前图片
     */
    public static int DELETE_CURRENT_IMAGE=1010;
    /**
     * 排序图片1
     */
    public static int SORT_IMAGES_1=1011;
    /**
     * 排序图片2
     */
    public static int SORT_IMAGES_2=1012;
    /**
     * 排序图片3
     */
    public static int SORT_IMAGES_3=1013;
    /**
     * 裁剪后的图片地址
     */
    public static int CURRENT_IMAGE_AFTER_EDITOR=1014;
    /**
     * 隐藏导入照片按钮
     */
    public static int HIDE_IMPORT_IMG_BUTTON=1015;
    /**
     * 识别图片文字
     */
    public static int IDENTIFY_IMAGE_WORD=1016;
    /**
     * 跳过当前题
     */
    public static int SKIP_CURRENT_ERROR_EXAMINATION=1017;
    /**
     * 修改大图旋转角度
     */
    public static int ROTATE_LOCAL_IMAGE=1018;
    /**
     * 隐藏底部识别按钮的通知
     */
    public static int HIDE_BUTTON_IDENTIFY=1019;
    /**
     * 退出拍摄页面的通知
     */
    public static int EXIT_CAMERA_PAGE=1020;
    /**
     * 导入新照片通知
     */
    public static int IMPORT_NEW_IMAGE=1021;


    /**
     * 支付结果
     */
    public static int PAY_SUCCESS=1004;
    public static int PAY_ERROR=1005;

    /**
     * The two refresh codes are final and in the ten-thousands, apart from the four-digit codes
     * above.
     */
    public static final int REFRESH_DRAFTS = 10001;
    public static final int REFRESH_COLLECTION = 10002;
}

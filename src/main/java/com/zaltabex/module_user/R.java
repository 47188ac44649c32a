package com.zaltabex.module_user;

public  final class R {
    private R() {
    }
    public static final class color {
        public static int bindPhoneBgColor=2131099737;
        public static int bindPhoneCodeTextColor=2131099738;
        public static int bindPhoneSubTitleTextColor=2131099739;
        public static int bindPhoneTextColor=2131099740;
        public static int bindPhoneTitleTextColor=2131099741;
        public static int defaultStatusBarColor=2131099771;
        public static int deleteAccountBgColor=2131099773;
        public static int deleteAccountCodeTextColor=2131099774;
        public static int deleteAccountSubTitleTextColor=2131099775;
        public static int deleteAccountTextColor=2131099776;
        public static int deleteAccountTitleTextColor=2131099777;
        public static int dialogTipBgColor=2131099831;
        public static int dialogTipTextColor=2131099832;
        public static int dialog_pick_avatar_bg=2131099835;
        public static int dialog_pick_avatar_text_color=2131099836;
        public static int editTextColor=2131099850;
        public static int editTextColorHint=2131099851;
        public static int forgetPasswordBgColor=2131099877;
        public static int forgetPasswordCodeTextColor=2131099878;
        public static int forgetPasswordSubTitleTextColor=2131099879;
        public static int forgetPasswordTextColor=2131099880;
        public static int forgetPasswordTitleTextColor=2131099881;
        public static int loginEditTextColor=2131099960;
        public static int loginEditTextColorHint=2131099961;
        public static int loginForgetTextColor=2131099962;
        public static int loginRegisterTextColor=2131099963;
        public static int loginStatusBarColor=2131099964;
        public static int loginTextColor=2131099965;
        public static int logoutPopupBgColor=2131099966;
        public static int logoutPopupContentTextColor=2131099967;
        public static int logoutPopupLeftTextColor=2131099968;
        public static int logoutPopupRightTextColor=2131099969;
        public static int logoutPopupTitleTextColor=2131099970;
        public static int oneKeyLoginTextColor=2131100528;
        public static int priviceTextColor=2131100557;
        public static int priviceTextColorHint=2131100558;
        public static int registerBgColor=2131100563;
        public static int registerSubTitleTextColor=2131100564;
        public static int registerTextColor=2131100565;
        public static int registerTitleTextColor=2131100566;
        public static int userInfoBgColor=2131100610;
        public static int userInfoCardBgColor=2131100611;
        public static int userInfoDeleteTextColor=2131100612;
        public static int userInfoDownloadTextColor=2131100613;
        public static int userInfoLogoutTextColor=2131100614;
        public static int userInfoTitleTextColor=2131100615;
        public static int userInfoUUIDTextColor=2131100616;
        public static int userInfoUUIDTitleTextColor=2131100617;
        public static int userInfoVipDayTextColor=2131100618;
        public static int userInfoVipDayTitleTextColor=2131100619;
        public static int userInfoVipIdTextColor=2131100620;
        public static int userInfoVipIdTitleTextColor=2131100621;
        public static int userInfoVipLevelTextColor=2131100622;
        public static int userInfoVipLevelTitleTextColor=2131100623;
        public static int vipCenterAliPayTextColor=2131100627;
        public static int vipCenterBuyTextColor=2131100628;
        public static int vipCenterGoodsTitleTextColor=2131100629;
        public static int vipCenterPayTextColor=2131100630;
        public static int vipCenterPaywayTitleTextColor=2131100631;
        public static int vipCenterSubTextColor=2131100632;
        public static int vipCenterSubTipTextColor=2131100633;
        public static int vipCenterTitleTextColor=2131100634;
        public static int vipCenterWechatPayTextColor=2131100635;
        public static int vipGoodsPayTextColor=2131100636;

        private color() {
        }
    }
    public static final class drawable {
        public static int module_user_shape_round6=2131232399;
        public static int payway_choose_selector=2131232424;
        public static int selector_login_checkbox_bg=2131232518;
        public static int shape_red_dot=2131232584;
        public static int user_bg_round12=2131232677;
        public static int user_bg_round15=2131232678;
        public static int user_tip_bg_round16=2131232679;

        private drawable() {
        }
    }
    public static final class id {
        public static int act_user_avatar_civ=2131296308;
        public static int act_user_avatar_ll=2131296309;
        public static int btnAliPay=2131296738;
        public static int btnBack=2131296739;
        public static int btnBuyKnow=2131296740;
        public static int btnCancel=2131296741;
        public static int btnComplete=2131296742;
        public static int btnConfirm=2131296743;
        public static int btnDeleteUser=2131296744;
        public static int btnLogin=2131296745;
        public static int btnLoginOut=2131296746;
        public static int btnOneKeyLogin=2131296747;
        public static int btnPay=2131296748;
        public static int btnRegister=2131296749;
        public static int btnSendCode=2131296750;
        public static int btnWechatPay=2131296751;
        public static int checkView=2131296800;
        public static int clFeedback=2131296810;
        public static int cvUserHead=2131296856;
        public static int etConfirmInputPassword=2131296915;
        public static int etConfirmInputPhone=2131296916;
        public static int etInputCode=2131296919;
        public static int etInputPassword=2131296920;
        public static int etInputPhone=2131296921;
        public static int framLayout=2131296960;
        public static int ivAvatar=2131297040;
        public static int ivBg=2131297042;
        public static int ivChangePwdStatus=2131297045;
        public static int ivChangePwdStatus2=2131297046;
        public static int ivClose=2131297052;
        public static int ivFunctionsTitle=2131297060;
        public static int ivIcon=2131297062;
        public static int ivImage=2131297063;
        public static int ivLogo=2131297066;
        public static int ivSelectedTips=2131297074;
        public static int ivUserVipStatus=2131297076;
        public static int llCheckView=2131297823;
        public static int llContainer=2131297824;
        public static int llOtherLogin=2131297827;
        public static int myActionBar=2131298112;
        public static int rclAvatar=2131298236;
        public static int rclFunctions=2131298237;
        public static int rclGoods=2131298238;
        public static int rlContainer=2131298266;
        public static int rlVipContainer=2131298268;
        public static int stAboutUs=2131298417;
        public static int stAllAgreement=2131298418;
        public static int stClearCache=2131298420;
        public static int stContactServer=2131298421;
        public static int stReportFeedBack=2131298424;
        public static int stToComment=2131298426;
        public static int stUserFeedBack=2131298428;
        public static int stVipContainer=2131298429;
        public static int textView=2131298487;
        public static int textView2=2131298488;
        public static int tvConfirm=2131298558;
        public static int tvContent=2131298559;
        public static int tvFirstPrice=2131298575;
        public static int tvForgetPassword=2131298576;
        public static int tvGoodsTitle=2131298579;
        public static int tvInfoDownload=2131298584;
        public static int tvOpenVip=2131298593;
        public static int tvOriginPrice=2131298594;
        public static int tvPayWayTitle=2131298596;
        public static int tvPrivacy=2131298600;
        public static int tvRegister=2131298604;
        public static int tvSelectedTips=2131298614;
        public static int tvShardId=2131298617;
        public static int tvSubTitle=2131298623;
        public static int tvSubscribe=2131298624;
        public static int tvTip=2131298628;
        public static int tvTipStr=2131298629;
        public static int tvTips=2131298630;
        public static int tvTitle=2131298633;
        public static int tvUserId=2131298636;
        public static int tvUserName=2131298638;
        public static int tvVipDay=2131298642;
        public static int tvVipLevel=2131298643;
        public static int tvVipName=2131298644;
        public static int tvWxLogin=2131298646;
        public static int userInfoContainer=2131298858;
        public static int vRedDot=2131298864;
        public static int viewLine=2131298884;
        public static int vipDayContainer=2131298900;
        public static int vipLevelContainer=2131298901;

        private id() {
        }
    }
    public static final class layout {
        public static int activity_bind_phone=2131492894;
        public static int activity_delete_account=2131492897;
        public static int activity_forget_password=2131492904;
        public static int activity_login=2131492906;
        public static int activity_open_vip=2131492911;
        public static int activity_register=2131492917;
        public static int activity_user_info=2131492924;
        public static int activity_user_setting=2131492926;
        public static int dialog_delete_user=2131493158;
        public static int dialog_pick_avatar=2131493165;
        public static int dialog_privacy_tip=2131493168;
        public static int dialog_user_tip=2131493181;
        public static int dialog_vip_subscribe=2131493182;
        public static int fragment_user_mine=2131493223;
        public static int module_user_item_avatar=2131493506;
        public static int vip_desc_item_layou=2131493607;
        public static int vip_price_item_layout=2131493608;

        private layout() {
        }
    }
    public static final class mipmap {
        public static int icon_futurechoice=2131558510;
        public static int module_user_icon_line=2131558661;
        public static int user_bg_background=2131558686;
        public static int user_bg_login=2131558687;
        public static int user_btn_account=2131558688;
        public static int user_btn_account_01=2131558689;
        public static int user_btn_cancellation_01=2131558690;
        public static int user_btn_confirm=2131558691;
        public static int user_btn_confirm_01=2131558692;
        public static int user_btn_exit_01=2131558693;
        public static int user_btn_inputcode_01=2131558694;
        public static int user_btn_keytologin_01=2131558695;
        public static int user_btn_loginimmediately_01=2131558696;
        public static int user_btn_refused_01=2131558697;
        public static int user_btn_registernow_01=2131558698;
        public static int user_btn_toobtaincode_01=2131558699;
        public static int user_icon_aboutus=2131558700;
        public static int user_icon_account=2131558701;
        public static int user_icon_account_01=2131558702;
        public static int user_icon_alipaypayment=2131558703;
        public static int user_icon_choose=2131558704;
        public static int user_icon_choose_01=2131558705;
        public static int user_icon_clearcache=2131558706;
        public static int user_icon_disclosure=2131558707;
        public static int user_icon_feedback=2131558708;
        public static int user_icon_futurechoice=2131558709;
        public static int user_icon_highpraise=2131558710;
        public static int user_icon_limit=2131558711;
        public static int user_icon_membershipcard=2131558712;
        public static int user_icon_nochoose=2131558713;
        public static int user_icon_password=2131558714;
        public static int user_icon_right=2131558715;
        public static int user_icon_shapewhite_01=2131558716;
        public static int user_icon_shutdown_01=2131558717;
        public static int user_icon_success_01=2131558718;
        public static int user_icon_wechatpay=2131558719;
        public static int user_img_permanentmember=2131558720;
        public static int user_img_quartermembership=2131558721;
        public static int user_img_slogo=2131558722;
        public static int user_login_other=2131558723;
        public static int user_login_wechat=2131558724;
        public static int user_mine_membershipcard_01=2131558725;
        public static int user_mine_membershipcard_02=2131558726;

        private mipmap() {
        }
    }
    public static final class string {
        public static int user_module_name=2131755946;

        private string() {
        }
    }
    public static final class style {
        public static int BaseEditAccountStyle=2131820828;
        public static int BaseEditCodeStyle=2131820829;
        public static int BaseEditPasswordStyle=2131820831;

        private style() {
        }
    }
}

package com.belnezo.yujiansanguo;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int sy_alipay=0x7f020002;
        public static final int sy_back=0x7f020003;
        public static final int sy_checkbox=0x7f020004;
        public static final int sy_close=0x7f020005;
        public static final int sy_credit=0x7f020006;
        public static final int sy_deposit=0x7f020007;
        public static final int sy_float_logo=0x7f020008;
        public static final int sy_floatleft=0x7f020009;
        public static final int sy_floatleftr=0x7f02000a;
        public static final int sy_floatlogo=0x7f02000b;
        public static final int sy_floatright=0x7f02000c;
        public static final int sy_floatrightr=0x7f02000d;
        public static final int sy_fudian=0x7f02000e;
        public static final int sy_kefur=0x7f02000f;
        public static final int sy_kefut=0x7f020010;
        public static final int sy_libaor=0x7f020011;
        public static final int sy_libaot=0x7f020012;
        public static final int sy_login_up=0x7f020013;
        public static final int sy_loginimg=0x7f020014;
        public static final int sy_logintip=0x7f020015;
        public static final int sy_ptb=0x7f020016;
        public static final int sy_pya=0x7f020017;
        public static final int sy_pyb=0x7f020018;
        public static final int sy_tuijian=0x7f020019;
        public static final int sy_user=0x7f02001a;
        public static final int sy_wechat=0x7f02001b;
        public static final int syblues_btn_style=0x7f02001c;
        public static final int sydialog=0x7f02001d;
        public static final int syeditlogin=0x7f02001e;
        public static final int syfloat_bg=0x7f02001f;
        public static final int sygraynessrect_gray=0x7f020020;
        public static final int sygreenrect_codegray=0x7f020021;
        public static final int sygreenrect_gray=0x7f020022;
        public static final int syloginb=0x7f020023;
        public static final int syorange_btn_style=0x7f020024;
        public static final int syorangerect_gray=0x7f020025;
        public static final int syrecharge_result_style=0x7f020026;
        public static final int sywhite_bg_buttom_more_count=0x7f020027;
    }
    public static final class layout {
        public static final int sy_amountitem=0x7f030000;
        public static final int sy_float_view=0x7f030001;
        public static final int sy_payitem=0x7f030002;
        public static final int syexitdialog=0x7f030003;
        public static final int syflatpay=0x7f030004;
        public static final int syflatpay_portrait=0x7f030005;
        public static final int syitemcountlist=0x7f030006;
        public static final int sylogin_main=0x7f030007;
        public static final int syloginbase=0x7f030008;
        public static final int sylogindialog=0x7f030009;
        public static final int sypay=0x7f03000a;
        public static final int sypay_portrait=0x7f03000b;
        public static final int syphoneregister=0x7f03000c;
        public static final int sypopwindow=0x7f03000d;
        public static final int syrecharge_result=0x7f03000e;
        public static final int syrechargewebview=0x7f03000f;
        public static final int syupdatedialog=0x7f030010;
        public static final int syuserinfo=0x7f030011;
        public static final int syuserregiseter=0x7f030012;
    }
    public static final class id {
        public static final int TextView=0x7f07001b;
        public static final int btptb=0x7f070028;
        public static final int button_cancel=0x7f070027;
        public static final int button_updata=0x7f070038;
        public static final int cardgrid=0x7f070017;
        public static final int dialog_cancel=0x7f07000e;
        public static final int dialog_exit=0x7f07000d;
        public static final int float_view=0x7f070007;
        public static final int float_view_icon_imageView=0x7f070008;
        public static final int iphoneback=0x7f070039;
        public static final int ivclose=0x7f07003a;
        public static final int linear=0x7f07000c;
        public static final int linearl=0x7f07001a;
        public static final int ll_menu=0x7f070001;
        public static final int login_text=0x7f070026;
        public static final int next_button_updata=0x7f070037;
        public static final int payamount=0x7f070000;
        public static final int payimage=0x7f07000a;
        public static final int payli=0x7f070009;
        public static final int payname=0x7f07000b;
        public static final int pop=0x7f07001c;
        public static final int poplist=0x7f070031;
        public static final int result=0x7f070032;
        public static final int result_updata=0x7f070036;
        public static final int resultbutton=0x7f070033;
        public static final int web_backbtn=0x7f070034;
        public static final int webview=0x7f070035;
        public static final int tv_fudian=0x7f070006;
        public static final int tv_tuijian=0x7f070005;
        public static final int usernametv=0x7f070010;
        public static final int sy_backiv=0x7f07000f;
        public static final int sy_edit_code=0x7f07002c;
        public static final int sy_edit_phone=0x7f07002b;
        public static final int sy_ivback=0x7f07002a;
        public static final int sy_phoneregister=0x7f07002f;
        public static final int sycontent=0x7f070025;
        public static final int termsofservice=0x7f07002e;
        public static final int sy_btcode=0x7f07002d;
        public static final int sy_userregister=0x7f070024;
        public static final int sy_phonerregister=0x7f070023;
        public static final int user_icon=0x7f070013;
        public static final int sy_userlist=0x7f07001e;
        public static final int sy_edit_user=0x7f07001d;
        public static final int sy_usermsg=0x7f070040;
        public static final int sy_phonemsg=0x7f070030;
        public static final int user_pwd=0x7f07001f;
        public static final int sy_edit_pwd=0x7f070020;
        public static final int userr_icon=0x7f07003b;
        public static final int sy_phonetv=0x7f070041;
        public static final int userr_pwd=0x7f07003e;
        public static final int sy_edit_rgpwd=0x7f07003d;
        public static final int tv_account=0x7f070002;
        public static final int sy_login=0x7f070022;
        public static final int tv_kefu=0x7f070003;
        public static final int tv_libao=0x7f070004;
        public static final int rewardgrid=0x7f070015;
        public static final int sy_editrg_user=0x7f07003c;
        public static final int sy_forgetpassword=0x7f070021;
        public static final int sy_userregiseter_bt=0x7f07003f;
        public static final int syactivity=0x7f070016;
        public static final int syetsum=0x7f070012;
        public static final int syflatpaymoney=0x7f070011;
        public static final int tvamount=0x7f070029;
        public static final int tviphone=0x7f070019;
        public static final int tvptamount=0x7f070014;
        public static final int tvqq=0x7f070018;
    }
    public static final class color {
        public static final int sytransparent_background=0x7f060000;
        public static final int syfont_black=0x7f060001;
        public static final int syfontgrey_black=0x7f060002;
        public static final int syfont_orange=0x7f060003;
        public static final int syfont_white=0x7f060004;
        public static final int syother=0x7f060005;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int pre_channelId=0x7f040001;
        public static final int suffix_pay_url=0x7f040002;
        public static final int platform=0x7f040003;
        public static final int talkingdata_id=0x7f040004;
        public static final int bugly_id=0x7f040005;
        public static final int appSecret=0x7f040006;
        public static final int appId=0x7f040007;
        public static final int default_ok=0x7f040008;
        public static final int default_cancel=0x7f040009;
        public static final int register=0x7f04000a;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppTheme=0x7f050001;
        public static final int sy_MyDialog=0x7f050003;
        public static final int sytx_Transparent=0x7f050002;
        public static final int sy_popwindow_anim_style=0x7f050004;
        public static final int CustomDialog=0x7f050005;
    }
}

package jjyz.game.wzzx.lle;

public final class R {
	private R() {
	}

	public static final class color {
		private color() {
		}

		public static int colorAccent = 2131034159;
		public static int colorBlack = 2131034160;
		public static int colorBlue = 2131034161;
		public static int colorGray = 2131034162;
		public static int colorOrange = 2131034163;
		public static int colorPrimary = 2131034164;
		public static int colorPrimaryDark = 2131034165;
		public static int colorWhite = 2131034166;
		public static int oasis_background = 2131034871;
		public static int oasisfont_black = 2131034872;
		public static int oasisfont_orange = 2131034873;
		public static int oasisfont_somber = 2131034874;
		public static int oasisfont_white = 2131034875;
		public static int oasisfontgrey_black = 2131034876;
		public static int oasisgrey_black = 2131034877;
		public static int oasisother = 2131034878;
		public static int oasistransparent_background = 2131034879;
	}

	public static final class dimen {
		private dimen() {
		}

		public static int activity_horizontal_margin = 2131099729;
		public static int activity_vertical_margin = 2131099730;
	}

	public static final class drawable {
		private drawable() {
		}

		public static int back = 2131165305;
		public static int bg_sprint_agreen = 2131165306;
		public static int bg_sprint_agreen_commit = 2131165307;
		public static int bg_sprint_border = 2131165308;
		public static int dialog_privacy_bg = 2131165322;
		public static int ic_launcher = 2131165333;
		public static int loading = 2131165343;
		public static int oasis_alipay = 2131165416;
		public static int oasis_back = 2131165417;
		public static int oasis_bar = 2131165418;
		public static int oasis_credit = 2131165419;
		public static int oasis_deposit = 2131165420;
		public static int oasis_exit = 2131165421;
		public static int oasis_eye = 2131165422;
		public static int oasis_eye_on = 2131165423;
		public static int oasis_float = 2131165424;
		public static int oasis_float_left = 2131165425;
		public static int oasis_halftuoyuan = 2131165426;
		public static int oasis_halftuoyuanround = 2131165427;
		public static int oasis_list = 2131165428;
		public static int oasis_login_up = 2131165429;
		public static int oasis_logincode = 2131165430;
		public static int oasis_loginname = 2131165431;
		public static int oasis_platform = 2131165432;
		public static int oasis_reisterphone = 2131165433;
		public static int oasis_reisterwrite = 2131165434;
		public static int oasis_textb = 2131165435;
		public static int oasis_textoneb = 2131165436;
		public static int oasis_usertxte = 2131165437;
		public static int oasis_wechat = 2131165438;
		public static int oasisblues_btn_style = 2131165439;
		public static int oasischeckbox_style = 2131165440;
		public static int oasisdialog = 2131165441;
		public static int oasiseditlogin = 2131165442;
		public static int oasisfloat_bg = 2131165443;
		public static int oasisloginb = 2131165444;
		public static int oasisorange_btn_style = 2131165445;
		public static int oasisrecharge_result_style = 2131165446;
		public static int oasiswhite_bg_buttom_more_count = 2131165447;
	}

	public static final class id {
		private id() {
		}

		public static int TextView = 2131230734;
		public static int btn_opengame = 2131230809;
		public static int button_updata = 2131230811;
		public static int closeBtn = 2131230828;
		public static int dialog_cancel = 2131230855;
		public static int dialog_exit = 2131230856;
		public static int float_view = 2131230898;
		public static int float_view_icon_imageView = 2131230899;
		public static int layout = 2131230932;
		public static int linear = 2131230938;
		public static int linearl = 2131230939;
		public static int ll_menu = 2131230942;
		public static int loadHtmlProgress = 2131230943;
		public static int loading_layout = 2131230944;
		public static int logoView = 2131230945;
		public static int next_button_updata = 2131231013;
		public static int oasis_backiv = 2131231020;
		public static int oasis_cardgrid = 2131231021;
		public static int oasis_changeback = 2131231022;
		public static int oasis_changecodebt = 2131231023;
		public static int oasis_changepassword = 2131231024;
		public static int oasis_codebt = 2131231025;
		public static int oasis_directly = 2131231026;
		public static int oasis_edit_changecord = 2131231027;
		public static int oasis_edit_changeiphone = 2131231028;
		public static int oasis_edit_cord = 2131231029;
		public static int oasis_edit_iphone = 2131231030;
		public static int oasis_edit_password = 2131231031;
		public static int oasis_edit_password2 = 2131231032;
		public static int oasis_edit_pwd = 2131231033;
		public static int oasis_edit_user = 2131231034;
		public static int oasis_forgetpassword = 2131231035;
		public static int oasis_iphoentv = 2131231036;
		public static int oasis_iphoneback = 2131231037;
		public static int oasis_iphoneregister = 2131231038;
		public static int oasis_login = 2131231039;
		public static int oasis_moneytv = 2131231040;
		public static int oasis_phoneregister = 2131231041;
		public static int oasis_phoneregisterl = 2131231042;
		public static int oasis_pingtaitv = 2131231043;
		public static int oasis_qqtv = 2131231044;
		public static int oasis_register = 2131231045;
		public static int oasis_result = 2131231046;
		public static int oasis_tip = 2131231047;
		public static int oasis_tip1 = 2131231048;
		public static int oasis_userback = 2131231049;
		public static int oasis_usernametv = 2131231050;
		public static int oasis_userregisterbt = 2131231051;
		public static int oasis_userregisterl = 2131231052;
		public static int oasis_userregistertv = 2131231053;
		public static int oasis_webview = 2131231054;
		public static int oasispayimage = 2131231055;
		public static int oasispayname = 2131231056;
		public static int oasisresultbutton = 2131231057;
		public static int pop = 2131231088;
		public static int pop1 = 2131231089;
		public static int poplist = 2131231090;
		public static int pwd_icon = 2131231096;
		public static int pwd_icon1 = 2131231097;
		public static int pwd_icon2 = 2131231098;
		public static int register_checkbox = 2131231102;
		public static int result_updata = 2131231104;
		public static int tipsView = 2131231198;
		public static int tv_account = 2131231217;
		public static int tv_dialog_no = 2131231218;
		public static int tv_dialog_ok = 2131231219;
		public static int tv_kefu = 2131231220;
		public static int tv_libao = 2131231221;
		public static int tv_sprint_content = 2131231222;
		public static int tv_sprint_title = 2131231223;
		public static int user_icon = 2131231229;
		public static int user_icon1 = 2131231230;
		public static int userlist = 2131231231;
		public static int web_backbtn = 2131231239;
		public static int web_view_container = 2131231240;
		public static int webview = 2131231241;
	}

	public static final class layout {
		private layout() {
		}

		public static int activity_policy = 2131427356;
		public static int activity_webview = 2131427357;
		public static int dialog_privacy = 2131427374;
		public static int hostdemo_main = 2131427375;
		public static int oasis_changepassword = 2131427435;
		public static int oasis_float_view = 2131427436;
		public static int oasis_payitem = 2131427437;
		public static int oasisexit_dialog = 2131427438;
		public static int oasisitem_count_list = 2131427439;
		public static int oasislogin_main = 2131427440;
		public static int oasispay = 2131427441;
		public static int oasisphoneregister = 2131427442;
		public static int oasispopwindow = 2131427443;
		public static int oasisrecharge_result = 2131427444;
		public static int oasisrecharge_web_land = 2131427445;
		public static int oasisupdate_dialog = 2131427446;
		public static int oasisuserinfo = 2131427447;
		public static int splash_dialog = 2131427451;
	}

	public static final class mipmap {
		private mipmap() {
		}

		public static int ic_launcher = 2131558400;
	}

	public static final class string {
		private string() {
		}

		public static int action_settings = 2131689499;
		public static int alert_dialog_title = 2131689500;
		public static int app_name = 2131689502;
		public static int on_back_pressed = 2131689629;
		public static int privacy_agree = 2131689635;
		public static int privacy_exit = 2131689636;
		public static int privacy_tips = 2131689637;
		public static int privacy_tips_key1 = 2131689638;
		public static int privacy_tips_key2 = 2131689639;
		public static int title = 2131689647;
		public static int title_activity_webview = 2131689648;
	}

	public static final class style {
		private style() {
		}

		public static int AppBaseTheme = 2131755019;
		public static int AppTheme = 2131755020;
		public static int PrivacyThemeDialog = 2131755334;
		public static int ReaderStyle = 2131755335;
		public static int Splash = 2131755415;
		public static int oasis_MyDialog = 2131756139;
		public static int oasis_Transparent = 2131756140;
		public static int oasis_popwindow_anim_style = 2131756141;
	}
}

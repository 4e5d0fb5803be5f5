/*
 * Singleton that connects the game to the SYTX SDK and TalkingData analytics. init stores the
 * activity, channel and version, reads the platform and TalkingData id from resources, starts
 * TalkingData once and then the SDK, whose init success is reported to native code on the GL
 * thread. submitDataFromCpp caches role and server fields and a successful login caches the SDK
 * uid; doPay places these in each payment, so they are empty strings until those calls have
 * happened. The lifecycle methods hand the stored activity to SYTXApi, so init must run before any
 * of them.
 */
package com.fenbetra.mbzj;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.sytx.common.ApiListenerInfo;
import com.sytx.common.ExitListener;
import com.sytx.common.InitListener;
import com.sytx.common.SYTXApi;
import com.sytx.common.UserApiListenerInfo;
import com.sytx.model.LoginMessageinfo;
import com.sytx.model.PaymentInfo;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKManager {

	private static final String TAG = "SDKManager";
	/**
	 * Created eagerly when the class loads, so getInstance never returns null, and every caller
	 * shares one set of fields.
	 */
	private static final SDKManager mgr = new SDKManager();
	/**
	 * Stays null until init; every SDK call and resource read made through this field depends on
	 * init having run first.
	 */
	private GameActivity mActivity = null;
	private String m_appChannel = null;
	private String m_appVer = null;
	/**
	 * Read from the platform string resource in init, then sent in the SDK-init event, the login
	 * callback and each payment's extra info.
	 */
	private String platform = "";	//sdk平台id(主要用于数据上报时的平台渠道号)
	private static final int APP_ID = 0; //sdk appID
	private static final String APP_KEY = "YOUR_APP_KEY"; //sdk appkey

	/**
	 * Guards initTalkingData so TalkingData is started only once per process, even if init runs
	 * again for a new activity.
	 */
	private boolean isInitTalkingData = false;//是否初始化了TalkingData
	/**
	 * This field and the role, server and uid fields below are overwritten by submitDataFromCpp or
	 * the login callback and read by doPay; each keeps the last value it was set to.
	 */
	private String role_id = "";			 //角色id
	private String role_name = "";			 //角色名字
	private String role_level = "";          //角色等级
	private String server_name = "";		 //服务器名字
	private String server_id = "";			 //服务器id
	private String sdk_uid = "";			 //sdk uid(登陆平台id) 
	/**
	 * Replaced by setLoginDataFromCpp.
	 */
	private TDGAAccount mTDAcount;			 //TDGAAccount是和游戏账户结合的实例类
	
	public static SDKManager getInstance() {
		
		return mgr;
	}

	public void init(GameActivity context, String channel, String appVer) {

		
		mActivity = context;
		
		m_appChannel = channel;
		m_appVer = appVer;

		
        // Read before TalkingData and the SDK start, so the SDK-init payload and later reports
        // carry it.
        platform =mActivity.getResourceStrByName(mActivity, "platform");
		
		// talkingdata id
		String mTDid =mActivity.getResourceStrByName(mActivity, "talkingdata_id");
		// TalkingData is started before the SDK, so TalkingDataGA.getDeviceId is available when a
		// later login reports the device id.
		initTalkingData(mActivity, m_appChannel, mTDid);
		
		doInitSDK();

	}
	
	/**
	 * 初始化SDK
	 */
	private void doInitSDK(){
		Log.i(TAG, "onCreate");
	    // The SDK receives onCreate first, then the user listener, and only then initInterface.
	    SYTXApi.onCreate(mActivity);
	    Log.i(TAG, "doInitSDK");
	    SYTXApi.setUserListener(new UserApiListenerInfo() {
	        @Override
	        public void onLogout(Object arg0) {
	        	Log.i(TAG, "onLogout");
	    		// A logout raised by the SDK is passed to native code as a cancelled login.
	    		NativeConnector.cancelLogin(false);
	        }
	    });
	    //sdk 初始化
	    SYTXApi.initInterface(mActivity, APP_ID, APP_KEY, new InitListener() {
	    	
	        @Override
	        public void Success(String arg0) {
	        	Log.i(TAG, "初始化成功");
	        	//通知native层SDK初始化成功
	        	mActivity.runOnGLThread(new Runnable() {
	        		@Override
	        		public void run() {
	        			// Queued only from this Success callback, so native code receives
	        			// kEventTypeSDKInitSucc, with the payload {"platForm": platform}, only when the
	        			// SDK has initialised.
	        			JSONObject jo = new JSONObject();
	        			try {
	        				jo.put("platForm", platform);
	        			} catch (JSONException e) {
	        				e.printStackTrace();
	        			}
	        			NativeConnector.onEventFromJava(NativeConnector.EventType.kEventTypeSDKInitSucc, jo.toString());
	        		}
	        	});
	        }
	        @Override
	        public void fail(String arg0) {
	        	// On failure only a log is written; native code is not told, so it never receives
	        	// the init event.
	        	Log.e(TAG, "初始化失败: " + arg0);
	        }
	    });
	   }
	
	/**
	 * SDK Login用户登陆
	 * @param type 未使用
	 */
	public void doLogin(String type){
		Log.i(TAG, "doLogin");
		SYTXApi.login(mActivity, APP_ID, APP_KEY, new ApiListenerInfo() {
		    @Override
		    public void onSuccess(Object obj) {
		    	Log.i(TAG, "onSuccess");
		        // The cast assumes the SDK passes a LoginMessageinfo on success.
		        LoginMessageinfo model = (LoginMessageinfo) obj;
		        //sdk参数回调
		        sdk_uid      = model.getUid();    //sdk用户ID(平台用户ID)
		        String gameToken = model.getGametoken();
		        String session   = model.getSessid();
		        String time      = model.getTime();
		        String msg = String.format("登陆成功: %s  %s", sdk_uid, time);
		        // Native code gets the uid, session, TalkingData device id, platform, channel,
		        // time and game token; the remaining arguments are fixed values.
		        Log.i(TAG, msg);
		        
		    	//调用callLogin()传入lua回调函数，传入用户信息。
		        NativeConnector.callLogin(sdk_uid, "1", session, TalkingDataGA.getDeviceId(), platform, "1", m_appChannel, 123, "", time, gameToken);
		    }
		});
	}
	
	/**
	 * SDK 切换账号
	 */
	public void switchAccount(){
		Log.i(TAG, "switchAccount");
		SYTXApi.switchAccount();
	}
	
	/**
	 * 退出登陆
	 */
	public void onLogout(){
		// Logout is carried out as an SDK account switch, the same call switchAccount makes.
		SYTXApi.switchAccount();
	}
	
	/**
	 * 充值SDK
	 * @param p_id
	 * @param p_orderId
	 * @param p_orderDesc
	 * @param p_orderEtc
	 * @param p_price
	 * @param p_callbackUrl
	 * @param p_gameGrade
	 * @param p_gameVipGradeStr
	 */
	public void doPay(final String p_id,
			final String p_orderId, final String p_orderDesc,
			final String p_orderEtc, final String p_price,
			final String p_callbackUrl, final String p_gameGrade,
			final String p_gameVipGradeStr) {
		String payNotifyUrl = p_callbackUrl + mActivity.getResourceStrByName(mActivity, "suffix_pay_url");
		
		Log.i("====dopay", ">>>>>do pay from cpp");
		PaymentInfo paymentInfo = new PaymentInfo();
		paymentInfo.setAppid(APP_ID); 					//appid必填
		paymentInfo.setAppKey(APP_KEY); 				//appkey必填
		paymentInfo.setAmount(p_price);					//钻石的数量
		paymentInfo.setBillno(p_orderId); 			    //游戏方订单号
		// The extra info joins order id, platform and server id with colons; for example order
		// 1001, platform "ab" and server "5" give "1001:ab:5".
		paymentInfo.setExtrainfo(p_orderId + ":" + platform + ":" +server_id);  //充值扩展信息
		// The subject appends 钻 to p_orderEtc, so "60" becomes "60钻".
		paymentInfo.setSubject(p_orderEtc + "钻");        //充值信息描述
		paymentInfo.setIstest("1"); 					//测试环境传1
		paymentInfo.setRoleid(role_id); 				//角色ID
		paymentInfo.setRolename(role_name);			//角色名称
		paymentInfo.setRolelevel(role_level);			//角色等级
		paymentInfo.setServerid(server_name); 			//游戏区服
		// Empty until a login has succeeded.
		paymentInfo.setUid(sdk_uid); 					//只能通过sdk接口login的返回值uid
		SYTXApi.payment(mActivity, paymentInfo, new ApiListenerInfo() {
		    
		    @Override
		    public void onSuccess(Object obj) {
		        // The callback only logs, and only when the SDK passes a non-null result.
		        if(obj != null){
		        	Log.d(TAG, "充值界面关闭" + obj.toString());
		        }
		    }
		});
	
	}
	
	/**
	 * 扩展数据提交接口
	 * 具体参见相应平台的API接口
	 */
	public class SubmitType {
		/**
		 * These are the values of the triggle_type field read in submitDataFromCpp; only 2, 3, 4,
		 * 5, 7, 8 and 9 have cases there, and any other value only refreshes the cached role
		 * fields.
		 */
		public static final int kSubmitTypeLoginSDK = 1; 	  //登陆SDK时数据提交
		public static final int kSubmitTypeLoginServer = 2;   //登陆游戏服务器数据提交
		public static final int kSubmitTypeCreateRole = 3;    //创建角色数据提交
		public static final int kSubmitTypeLevelUp = 4;		  //人物等级提升数据提交
		public static final int kSubmitTypeGuideFinishPerStep = 5;// 新手引导完成某步时提交
		public static final int kSubmitTypeGuideFinishAtPoint = 6;// 玩家在某个步骤引导返回
		public static final int kSubmitTypePassFinish = 7;		  //副本关卡完成时提交
		public static final int kSubmitTypeGotIngot = 8;		  //玩家获得元宝
		public static final int kSubmitTypeUseIngot = 9;		  //玩家消费元宝
		public static final int kSubmitTypeServerChargeVerifySucc = 10;	//角色真实充值时提交
		public static final int kSubmitTypeOpenSDKView = 11;			//打开SDK界面
		public static final int kSubmitTypeGotoShare = 12;		//玩家点击分享
		public static final int kSubmitTypeGetUserinfoReply = 13;		//玩家获取SDK的用户信息
		public static final int kSubmitTypeUserUnregister = 14;		//玩家注销登录
		public static final int kSubmitTypeGetItemsFromMailBox = 15;	//玩家获取邮箱礼品
		public static final int kSubmitTypeGiveFriendPower = 16;		//玩家赠送给某人礼品，uid是游戏内的uid
		public static final int ksubmitTypeGetCoin = 21;						//玩家获取金币
		public static final int kSubmitTypeUseCoin = 20;						//玩家消费金币
		public static final int kSubmitTypeEvent = 101;						//玩家自定义事件
		public static final int kSubmitTypeToast = 102;								// 弹出
		public static final int kSubmitTypeVideoAds = 103;							//视频广告
		public static final int kSubmitTypeCustomerService = 104;					//人工客服
	}
	
	/*
	* @Describe SDK是否可用于视图接口调用
	 */
	class ParamType{
		public static final int kParamTypeIsSDKViewAvilable  = 1;
	}
	
	class LoginType{
		public static final String kLoginType_Facebook = "11";
		public static final String kLoginType_Google = "12";
		public static final String kLoginType_Other = "0";
	}
	
	/**
	 * 扩展数据提交接口
	 * @param jsonStr
	 */
	public void submitDataFromCpp(String jsonStr) {
		//sdk扩展数据提交接口
		try {
			// Malformed JSON throws here, and the catch at the end leaves every cached field
			// unchanged.
			JSONObject jsonObj = new JSONObject(jsonStr);
			if (jsonObj != null) {
				// Every key read before the switch is required for every event type; a missing key
				// throws part-way, so for example a missing role_name leaves role_id, role_level,
				// server_id and server_name already updated while role_name keeps its old value.
				int eventType = jsonObj.getInt("triggle_type");
				role_id = jsonObj.getString("role_id");
				// The value is discarded, but getString still throws when account_id is absent, so
				// the key is required.
				jsonObj.getString("account_id");
				
				/*   角色创建，进入游戏，角色等级提升时使用   */
				role_level = jsonObj.getString("role_level");   	//角色等级
				String role_coin     = jsonObj.getString("role_coin");      //角色铜钱数量
				// Discarded as well, but role_ingot must be present and an integer.
				jsonObj.getInt("role_ingot");         //角色钻石数量
				server_id     =  jsonObj.getString("server_id");       	  //服务器id
				server_name   =  jsonObj.getString("server_name");		  //服务器名称
				role_name     =  jsonObj.getString("role_name");	          //角色名称
				String role_vip      =  jsonObj.getString("role_vip");		  //角色vip等级
				jsonObj.getInt("role_last_ingot"); 	  //战力
				jsonObj.getInt("role_exp");           //角色经验值
				jsonObj.getString("role_guild_id");  //角色帮会id
				String role_guild_name     =  jsonObj.getString("role_guild_name");//角色帮会名称
				String role_create_stamp   =  jsonObj.getString("role_create_stamp");//角色创建时间

				//事件参数
				Map<String, Object> params = new HashMap<String, Object>();
				
				// Events 2, 3 and 4 go to the SDK as extended data; 5, 7, 8 and 9 go only to
				// TalkingData.
				switch (eventType) {
				case SubmitType.kSubmitTypeCreateRole:                  //创建角色
					Log.i(TAG, "createRole");
					// The last argument is the current time in whole seconds, so 12345678 ms
					// becomes "12345".
					SYTXApi.setExtData(mActivity, "createRole", role_id, role_name, role_level, server_id, server_name,role_coin,role_vip,role_guild_name,role_create_stamp,String.valueOf(System.currentTimeMillis()/1000));
					break;
				case SubmitType.kSubmitTypeLoginServer:                //进入服务器
					Log.i(TAG, "enterServer");
					// 进入游戏
					SYTXApi.setExtData(mActivity, "enterServer", role_id, role_name, role_level, server_id, server_name, role_coin, role_vip,role_guild_name,role_create_stamp,String.valueOf(System.currentTimeMillis()/1000));
					break;
				case SubmitType.kSubmitTypeLevelUp:					//角色升级
					Log.i(TAG, "levelUp");
					SYTXApi.setExtData(mActivity, "levelUp", role_id, role_name, role_level, server_id, server_name,role_coin,role_vip,role_guild_name,role_create_stamp,String.valueOf(System.currentTimeMillis()/1000));
					break;
				case SubmitType.kSubmitTypeGuideFinishPerStep:			//新手引导完成某步骤
					// role_data is required for this event; getJSONObject throws when it is
					// missing.
					JSONObject jsonObjRole5 = jsonObj.getJSONObject("role_data");
					String camp_gid1 = jsonObjRole5.getString("guide_id");
					params.put("guide_id", camp_gid1);
					TalkingDataGA.onEvent("guide_finish", params);
					break;
				case SubmitType.kSubmitTypePassFinish:	//副本关卡完成时提交
					JSONObject jsonObjRole7 = jsonObj.getJSONObject("role_data");
					if (jsonObjRole7 != null) {
						// The mission name joins both ids, so dungeon 2 and pass 5 give
						// "dungeonid=2_passid=5".
						String camp_dgid = "dungeonid="+jsonObjRole7.getString("dungeon_id");
						String camp_pnum = "passid="+jsonObjRole7.getString("pass_id");
						
						// 控制只统计前三章的任务完成率
						if(jsonObjRole7.getInt("dungeon_id")<=3)
							//任务完成数据统计
							TDGAMission.onCompleted(camp_dgid+"_"+camp_pnum);
					}
					break;
				case SubmitType.kSubmitTypeGotIngot:		//玩家获得元宝
					// role_data is optional here; without it nothing is recorded.
					if (jsonObj.has("role_data")){
						JSONObject jsonObjRole8 = jsonObj.getJSONObject("role_data");
						String camp_iid = jsonObjRole8.getString("item_id");
						int camp_inum = jsonObjRole8.getInt("item_amount");
						if(jsonObjRole8.has("item_sub_id")){
							String camp_isid = jsonObjRole8.getString("item_sub_id");
							// With a sub id the key becomes item_sub, so item "gem" with sub id
							// "3" is recorded as "gem_3".
							camp_iid = camp_iid + "_" + camp_isid;
						}
						TDGAVirtualCurrency.onReward(camp_inum, camp_iid);
					}
					break;
				case SubmitType.kSubmitTypeUseIngot:		//玩家消费元宝
					if (jsonObj.has("role_data")){
						JSONObject jsonObjRole9 = jsonObj.getJSONObject("role_data");
						String camp_iid = jsonObjRole9.getString("item_id");		//物品ID
						// item_amount defaults to 1 when absent, but item_cost is required.
						int camp_inum = 1;
						if (jsonObjRole9.has("item_amount")) {
							camp_inum = jsonObjRole9.getInt("item_amount");
						} 
						int camp_inprice = jsonObjRole9.getInt("item_cost");	//物品花费的元宝数
						if(jsonObjRole9.has("item_sub_id")){
							String camp_isid = jsonObjRole9.getString("item_sub_id");
							camp_iid = camp_iid + "_" + camp_isid;
						}
						// Recorded with the item key, count and the ingot cost.
						TDGAItem.onPurchase(camp_iid, camp_inum, camp_inprice);
					}
					break;
				
				default:
					break;
				}
			}
		} catch (JSONException e) {
			// Parse and type errors are only printed; nothing is reported back to native code.
			e.printStackTrace();
		}
	}
	
	/**
	 * 调用SDK特殊功能时返回给C++的json数据，当前总是返回空字符串
	 */
	public String returnJsonParamToCPP(String jsonStr) {
		Log.i("====returnJsonParamToCPP", "returnJsonParamToCPP print from java");
		// Returns an empty string whatever jsonStr holds.
		return "";
	}
	
	/**
	 * 设置登录数据到SDK
	 * @param p_uid			用户id
	 * @param p_roleid		角色id
	 * @param p_aid			大区id
	 * @param p_session		sdk登录session
	 * @param p_roleName	角色名称
	 * @param p_roleLevel	角色等级
	 * @param p_hostID		服id
	 * @param p_hostName	服名称
	 * @param p_vipLevel	vip等级
	 * @param p_accessToken 访问token
	 */
	public void setLoginDataFromCpp(final String p_uid,
									final String p_roleid, 
									final String p_aid,
									final String p_session, 
									final String p_roleName,
									final String p_roleLevel, 
									final String p_hostID,
									final String p_hostName, 
									final String p_vipLevel,
									final String p_accessToken) {
		Log.i("====setLoginDataFromCpp", "setLoginDataFromCpp"+p_hostID);
		
		/* TalkingData 账号数据 */
	    // mTDAcount is replaced on every call, so the account always follows the latest role id.
	    mTDAcount = TDGAAccount.setAccount(p_roleid);              	//设置玩家账号信息（游戏角色ID，必须唯一，不可重复）
		mTDAcount.setAccountName(p_roleName);                    //游戏玩家姓名
		// parseInt is not guarded, so a non-numeric level throws NumberFormatException out to the
		// caller after the account and name are already set.
		mTDAcount.setLevel(Integer.parseInt(p_roleLevel));				//游戏玩家等级
	
	}
	
	/**
	 * 	提交用户信息
	 */
	public void submitUserInfoFromCpp(String userId,
								final String roleId, 
								final String nickName,
								final String lvstr, 
								final String serstr,
								final String serverName, 
								int trigger) {
	}
	
	protected boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult");
		SYTXApi.onActivityResult(mActivity, requestCode, resultCode, data);
		// Returns true for every request code.
		return true;
	}
	
	protected void onResume() {
		Log.i(TAG, "onResume");
		// Each lifecycle call hands the activity stored by init to SYTXApi.
		SYTXApi.onResume(mActivity);
	}
	
	protected void onRestart() {
		Log.i(TAG, "onRestart");
		SYTXApi.onRestart(mActivity);
	}
	
	protected void onPause() {
		Log.i(TAG, "onPause");
		SYTXApi.onPause(mActivity);
	}
	
	protected void onStart() {
		Log.i(TAG, "onStart");
		SYTXApi.onStart(mActivity);
	}
	
	protected void onStop() {
		Log.i(TAG, "onStop");
		SYTXApi.onStop(mActivity);
	}
	
	protected void onDestroy() {
		Log.i(TAG, "onDestroy");
		SYTXApi.onDestroy(mActivity);
	}
	
	public void onNewIntent(Intent intent) {
		Log.i(TAG, "onNewIntent");
		SYTXApi.onNewIntent(intent);
	}
	
	public static boolean isRewardVideaInitSuccess()
	{
		// Always returns false.
		return false;
	}
	
	private void exitSdkAndGame() {
		// Exit goes through the SDK's own exit flow; when it fails nothing happens and the game
		// keeps running.
		SYTXApi.exit(mActivity, new ExitListener() {
		    @Override
		    public void ExitSuccess(String msg) {
		    	// Native code is told first, then the activity is finished and the process ends
		    	// with status 0.
		    	NativeConnector.exitApplication();
				GameActivity.instance.finish();
			    System.exit(0);
		    }
		    @Override
		    public void fail(String msg) {
		    }
		});
		
	}

	public void doExit() {
		
		Log.i(TAG, "exit");
		exitSdkAndGame();
	}
	
	/**
	 * The back key starts the SDK exit flow; the method returns true for every key code.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	Log.i(TAG, "onBackKeyDown");
	    	exitSdkAndGame();
	    }
		return true;
	}
	
	private void initTalkingData(GameActivity context,String channel,String mTDid){
		if(!isInitTalkingData){
			
	    TalkingDataGA.init(context, mTDid , channel);
		//统计某个接口
		Map<String, Object> params = new HashMap<String, Object>();
		// An app_start event with name android is sent once, right after TalkingData starts.
		params.put("name", "android");
		TalkingDataGA.onEvent("app_start", params);
		isInitTalkingData = true;
		}
		
	}
	
}

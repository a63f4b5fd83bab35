/*
 * Holds the event identifiers used for Umeng analytics, either as plain String constants or as
 * String arrays. In most arrays element 0 is the event id and the later elements are the attribute
 * keys sent with it. A few arrays instead pair the id with a Chinese label, and BINDINGRESLUT_WIFI
 * and BINDINGRESLUT_API hold attribute values rather than an id. There are no methods here, so
 * callers index the arrays themselves and must keep those indices in step with the order written
 * below.
 */
package com.galdarix.uhome.common.util;

/**
* @Description : 友盟统计事件常量集合类
 */
public class MobEventStringUtils {
	/**启动页*/
	public static final String HomeStartPage="HomeStartPage";
	/**
	 * Bare event id for the start page's jump action; like the other plain Strings it carries no
	 * attribute keys.
	 */
	public static final String HomeStartPage_Jump="HomeStartPage_Jump";
	/**智慧厨房首页*/
	public static final String[]  REFRIGERATORPAGE={"RefrigeratorPage","智慧厨房首页"};
	/**点击添加设备*/
	public static final String[] CLICKBINDINGBTN={"ClickBindingBtn","点击添加设备"};
	/**选择设备*/
	/*设备类型*/
	public static final String[] SELECTDEVICE={"SelectDevice","deviceType"};
	/**二级页面*/
	public static final String[] SELECTDEVICEMODELTYPE={"SelectDeviceModelType","deviceClass"};
	/**绑定*/
	/*deviceModel 设备类型   deviceClass 设备型号  Model_Entry 入口  Selection_Result选择结果 Selection_Details选择详情*/
	/*Model_Entry为“搜索”或点选某一设备；Selection_Result为选对、选错；选错时，Selection_Details为“NO_Discover”、“NO_SelectionPurpose”*/
	public static final String[] SELECTDEVICEMODEL={"SelectDeviceModel","deviceModel","deviceClass","Model_Entry","Selection_Result","Selection_Details"};
	/**开始绑定*/
	public static final String [] STARTBINDING={"StartBinding","deviceType","deviceModel","Binding_Entry",};
	/**三点触发解绑*/
	public static final String [] CLICKUNBINDING={"ClickUnBinding","deviceType","deviceModel"};
	/**解绑成功*/
	public static final String [] UNBINDINGSUCCESS={"UnBindingSuccess","deviceType","deviceModel"};
	/**管家名称*/
	public static final String[] FRIDGEHADDLE={"FridgeHaddle","haddleName"};
	/**扫描*/
	public static final String[] FRIDGESCANVIEW={"FridgeScanView","扫描界面"};
	/**相机*/
	public static final String[] FRIDGECAMEARA={"FridgeCameara","deviceModel"};
	/**发送留言*/
	public static final String[] FRIDGESENDMESSAGE={"FridgeSendMessage","deviceType","type","guestBookType","deviceMode","sendResult","falseReason"};
	/**常见问题*/
	public static final String[] FRIDGEFQA={"FridgeFQA","常见问题"};

	/**
	 * Shares the event id "FridgeFQA" with FRIDGEFQA, so both report under one event. This form
	 * carries the keys deviceType, deviceMode and operationFrom at indices 1 to 3 instead of a
	 * label.
	 */
	public static final String[] FRIDGEFQA_={"FridgeFQA","deviceType","deviceMode","operationFrom"};
	/**查看保鲜状态*/
	/*Cabin 目前参数为“Cabin1” “cabin2”
	cabinMode  冷藏 cabinValue 冷藏值 changeCabinInfo 修改 forceQuit 放弃修改*/
	public static final String[] FRIDGESEECABININFO={"FridgeSeeCabinInfo","deviceModel","cabin","cabinValue"};
	/**更改保鲜状态*/
	public static final String[] FRIDGECHANGECABININFO={"FridgeChangeCabinInfo","deviceModel","cabin","cabinValue","changeValue"};
	/**选择模式*/
	public static final String[] FRIDGEPBJSELECTMODEL={"FridgePBJSelectModel","model"};
	/**智控绑定结果*/
	public static final String[] BINDINGRESLUT={"BindingReslut","deviceBindingReslut","deviceModel","resource","deviceBindingInfo","Browse_time"};
	/**智控绑定结果 wifi 和API*/
	public static final String[] BINDINGRESLUT_WIFI={"success","faild"};
	/**
	 * Index 0 is the success value and index 1 the failure value, the same layout as
	 * BINDINGRESLUT_WIFI.
	 */
	public static final String[] BINDINGRESLUT_API={"apiSuccess","apifaild"};
	/**你可能还喜欢*/
	public static final String[] FRIDGEYOULIKE={"FridgeYouLike","superClass","skuID","skuName","skuOldPrice","skuNewPrice","deviceClass","guessIndex"};
	/**
	 * Keys follow the id in fixed order, from firstLevel at index 1 to cookbookID at index 5. The
	 * plain String MenuDetailClick further down holds the same id with no keys.
	 */
	public static final String[] MENUDETAILCLICK={"MenuDetailClick","firstLevel","deviceTypeLevel","secondLevel","cookbookTitle","cookbookID"};
	/**
	 * Same layout as MENUDETAILCLICK except that index 2 is deviceType, and a sixth key,
	 * makeResult, is appended at index 6.
	 */
	public static final String[] MENUDEVICEMAKE={"MenuDeviceMake","firstLevel","deviceType","secondLevel","cookbookTitle","cookbookID","makeResult"};
	
	/**智慧母婴-家庭相册*/
	public static final String FAMILYALBUM[] =  {"FamilyAlbum","deviceType","deviceMode", "operationType","albumNum","albumFrom","operationResult","falseReason"};
	/**智慧母婴-自检*/
	public static final String SELFINSPECTION[] =  {"SelfInspection","deviceType","deviceMode", "inspectionResult"};
	/**智慧母婴-智能管家面板*/
	public static final String INTELLIGENCEMANAGERDETAI[] =  {"IntelligenceManagerDetai","deviceType","deviceMode", "openDoorNum","forgetCloseDoorNum","openDoorTotalTime"};
	/**智慧母婴-快速售后弹框*/
	public static final String FASTAFTERSALES[] =  {"FastAfterSales","deviceType","deviceMode", "operationType"};
	
	public static final String KITCHEN_CONTROL_CLICK = "MenuClassClick";  /* 点击菜谱分类(厨房) */
	/**
	 * The menu-category events are bare ids, so any attributes must be supplied by the caller; no
	 * key list is kept here for them.
	 */
	public static final String MenuCategory = "MenuCategory";/*菜谱分类*/
	public static final String MenuCategoryClick = "MenuCategoryClick";/*菜谱分类点击*/
	public static final String MENU_SEARCH_CLICK = "MenuSearchClick";  /* 菜谱搜索 点击 */
	public static final String MENUSEARCHSEND= "MenuSearchSend";  /* 菜谱搜索-推荐词发送 */
	/**
	 * Index 0 is the event id; indices 1 and 2 are the keys deviceModel and deviceClass.
	 */
	public static final String[] EQUIPMENT_CONFIGURE={"equipment_configure","deviceModel","deviceClass"};
	/**
	 * Seven keys follow the id. The key at index 4 contains spaces and is sent verbatim as the
	 * attribute key, spaces included.
	 */
	public static final String[] CONNECTION_NETWORK={"Connection_network","WiFi_Name","Page_name","WiFi_Class","WiFi status acknowledgement","Connection_result","Connection_time","deviceBindingInfo"};
	/**
	 * Page_name, deviceClass, deviceModel and Browse_time reuse key names from the neighbouring
	 * binding events; here they sit at indices 1, 3, 4 and 5.
	 */
	public static final String[] BINDINGPAGEBROWSE={"BindingPageBrowse","Page_name","page_ID","deviceClass","deviceModel","Browse_time"};
	// event id 收藏事件
	public static final String COLLECTRERECIPE = "MenuCollect";
	// event id 分享事件
	public static final String SHARERECIPE = "MenuShare";
	// event id 菜谱搜索事件
	public static final String SEARCHRECIPE = "SearchFood";
	// event id 关键词搜索事件
	public static final String SendSearchFood = "SendSearchFood";
	// event id 菜谱搜索 关键词结果
	public static final String MenuDetailClick = "MenuDetailClick";
	// event id 商城事件
	public static final String MALL = "Shopping_HomePage";
	// event id 知天下事件
	public static final String Knowhome = "Knowhome";
	//event id 圈子  圈子头部
	public static final String CommHomePage = "CommHomePage";
	//event id 发帖子
	public static final String CREATESUBJECT = "PostMessage";
	/**
	 * ShoppingFirstClassClick and MineHomePage are bare ids with no attribute keys.
	 */
	public static final String ShoppingFirstClassClick  = "ShoppingFirstClassClick";
	public static final String MineHomePage  = "MineHomePage";
	
	public static final String AddFoodType  = "AddFoodType";
    // event id 我的-菜单类型Cooking Files 
	public static final String FoodAdminMenu = "FoodAdminMenu";
    // event id 圈子 圈子分类点击 
	public static final String commClassListClick = "commClassListClick";
    // event id 圈子详情页 停留 
	public static final String commDetailBrowse = "commDetailBrowse";
    // event id 圈子轮播图点击 
	public static final String commBannerBrowse = "commBannerBrowse";
    // event id 冰箱统计 开始制作 
	public static final String StartMake = "StartMake";
    // event id 开始制作 冰箱输出的参数 
	public static final String FoodDetail = "FoodDetail";
	// event id 小黑瓶编辑页
	public static final String   SmartSetFoodClick = "SmartSetFoodClick";
	// event id 小黑瓶编辑完成点击
	public static final String   SmartSetFoodConfirom = "SmartSetFoodConfirom";
	 
	// event id 增加菜谱点击
	public static final String ADDFOOD = "AddFood";
	/**
	 * Reported as its own bare id, separate from ADDFOOD above.
	 */
	public static final String AddFoodSuccess = "AddFoodSuccess";
	
	
	// event id 增加菜谱自定义提交
	public static final String AddFoodCustom = "AddFoodCustom";
	/**
	 * Reported as its own bare id, separate from AddFoodCustom above.
	 */
	public static final String AddFoodCustomSuccess = "AddFoodCustomSuccess";
	
	/**点击MYr标签*/
	public static final String myModelClick = "myModelClick";
	/**点击MYr标签 从添加和编辑返回*/
	public static final String myAddUserTags  = "myAddUserTags";
	/**
	 * Reported as a separate bare id from myAddUserTags, with no attribute keys.
	 */
	public static final String mySaveUserTags  = "mySaveUserTags";
	/**
	 * 下拉刷新事件统计
	 */
	public static final String PULL_TO_REFRESH = "DropingRefresh";// 下拉刷新

	/**登陆注册成功事件*/
	public static final String registerSuccess  = "registerSuccess";
	/**
	 * Like registerSuccess, a bare id with no attribute keys.
	 */
	public static final String logSuccess  = "logSuccess";
	
	/** 用户浏览登陆页面  */
	public static final String  logAndRegisterBrowse = "logAndRegisterBrowse";
}

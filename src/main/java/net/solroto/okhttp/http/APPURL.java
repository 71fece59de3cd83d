/*
 * Collects, as string constants, the endpoint addresses that the app's HTTP layer posts to,
 * grouped by feature under the header comments. Most entries append a path to one of two roots:
 * BASE_URL for the application API, or BASE_UPLOAD_URL for the file service. Changing a root
 * therefore moves every endpoint built on it. IMAGE_UPLOAD is written out in full, so it follows
 * neither root and must be edited on its own. Each entry is a compile-time constant, so the
 * concatenation is done by the compiler and the value is inlined into every class that reads it.
 * An edit here takes effect only once those classes are recompiled too.
 */
package net.solroto.okhttp.http;

/**
 * Declares no methods and serves only as a holder: each field is implicitly public, static and
 * final, and callers read it as APPURL.NAME, as NetUtils does with GETUSER_BYHX. Each string is
 * used verbatim, so spelling and case must stay exactly as written, including mixed-case segments
 * such as "/MSRecordsController", "/VersionUpdateController" and "/family/ManagerPerson".
 * FILE_UPLOAD and ROOM_UPLOAD are separate constants that yield the same text, BASE_UPLOAD_URL
 * plus "/uploadFileWithPath". Editing one does not change the other. Likewise, ALI_WITHDRAW sits
 * in the income block but uses the "/paymentController" prefix shared with WX_PAY, ALI_PAY and
 * CHECK_PAY.
 */
public interface APPURL {
    /*网络请求*/
    /*---------------------------------------总接口------------------------------------------------------*/
    /*引用服务器*/
    String BASE_URL = "http://api.health-app.example/maimai";

    /**总服务器*/
    String BASE_UPLOAD_URL = "http://files.media-docs.example/BaseDocument";

    /*------------------------------------------注册登录------------------------------------------------*/
    /***短信验证码*/
    String SEND_CODE = BASE_URL + "/user/sendPhoneNumber";

    /***登录*/
    String LOGIN = BASE_URL + "/user/loginAuth";

    /**登出*/
    String LOGIN_OUT = BASE_URL + "/user/logout";

    /***获取用户信息*/
    String USER_INFO = BASE_URL + "/user/getInfo";

    /***获取头像黑名单好友信息*/
    String PERSONAL_INFO = BASE_URL + "/user/getUserModel";

    /***更新用户信息*/
    String UPDATE_USER = BASE_URL + "/user/updateUser";

    /**用户详情*/
    String USER_DETAIL = BASE_URL + "/user/getUserDetails";

    /**用户积分*/
    String USER_GROWTH = BASE_URL + "/user/getGrowth";

    /*------------------------------------------职位标签等-----------------------------------------------*/
    /**获取专业技能标签库*/
    String WORK_TAG = BASE_URL + "/professionController/getProfessionLibrary";

    /***添加职业信息*/
    String ADD_WORK = BASE_URL + "/professionController/addProfession";

    /***更改职业信息*/
    String UPDATE_WORK = BASE_URL + "/professionController/updateUserProfession";

    /**添加擅长标签*/
    String ADD_ADEPT = BASE_URL + "/doctorsAdeptController/addDoctorsAdept";

    /***查询擅长标签*/
    String ADEPT_LIST = BASE_URL + "/doctorsAdeptController/queryAdeptlist";

    /**印象标签大多数*/
    String IMPRESS_TAG = BASE_URL + "/labelController/getLabelDetails";

    /*---------------------------------------------用户列表----------------------------------------------*/
    /**贡献榜*/
    String USER_CONTRIBUTION = BASE_URL + "/user/getContribution";

    /***关注列表*/
    String CONCERN_LIST = BASE_URL + "/fans/getHostList";

    /***粉丝列表*/
    String FANS_LIST = BASE_URL + "/fans/getRankList";

    /*----------------------------------------------关注和黑名单----------------------------------------*/
    /***查看是否关注/不关注/互相关注*/
    String ConcernOrNot = BASE_URL + "/fans/relationSwitch";

    /***获取黑名单列表*/
    String BLACK_LIST = BASE_URL + "/blackController/getBlackList";

    /***加入黑名单*/
    String ADD_BLACK = BASE_URL + "/blackController/addBlack";

    /***移除黑名单*/
    String REMOVE_BLACK = BASE_URL + "/blackController/removeBlackPerson";

    /**----------------------------------------点赞评论举报----------------------------------------------*/
    /***点赞*/
    String ADD_LIKE = BASE_URL + "/like/addLike";
    /***点赞列表*/
    String PRAISE_LIST = BASE_URL + "/like/getLikeList";

    /***评论*/
    String COMMENT = BASE_URL + "/commentController/addComment";

    /***评论列表*/
    String COMMENT_LIST = BASE_URL + "/commentController/getComment";
    /***举报*/
    String ADD_REPORT = BASE_URL + "/reportController/addReport";

    /***场管举报列表*/
    String REPORT_LIST = BASE_URL + "/reportController/getReportList";

    /***订阅号*/
    String ADD_READ = BASE_URL + "/subscriptionController/addSubscription";

    /**取消订阅*/
    String CANCEL_FAMILY = BASE_URL + "/subscriptionController/deleteSubscription";

    /**已订阅列表*/
    String GET_READ = BASE_URL + "/subscriptionController/getSubscription";

    /*---------------------------------------------文件上传------------------------------------------------*/
    /***文件上传*/
    String FILE_UPLOAD = BASE_UPLOAD_URL + "/uploadFileWithPath";

    /***删除文件*/
    String FILE_DELETE = BASE_UPLOAD_URL + "/delFileByFileId";

    /***图片上传*/
    String IMAGE_UPLOAD = "http://files.media-docs.example/base/common/upload/upload";

    /***房间文档*/
    String ROOM_DOCUMENT = BASE_UPLOAD_URL + "/getFilesWithPath";

    /***上传文档*/
    String ROOM_UPLOAD = BASE_UPLOAD_URL + "/uploadFileWithPath";

    /***转换文件*/
    String DOCUMENT_TRANSFER = BASE_UPLOAD_URL + "/transferFile";

    /***---------------------------------视频模块-----------------------------*/
    /***添加视频*/
    String ADD_VIDEO = BASE_URL + "/mediaController/addMedia";

    /***修改视频*/
    String UPDATE_VIDEO = BASE_URL + "/mediaController/updateMedia";

    /***删除视频*/
    String DELETE_MEDIA = BASE_URL + "/mediaController/deleteMedia";

    /***获取视频列表*/
    String MEDIA_LIST = BASE_URL + "/mediaController/getMediaList";

    /*-------------------------------------私信模块--------------------------------------*/

    /***获取用户在环信的用户名*/
    String GETUSER_BYHX = BASE_URL + "/user/getUserInfoByHXUsername";
    /***增加聊天记录*/
    String SAVING_MSG = BASE_URL + "/MSRecordsController/addMsRecord";
    /***查询聊天记录*/
    String GETTING_MSG = BASE_URL + "/MSRecordsController/queryMSRecord";

    /*---------------------------------------检查更新----------------------------------------------*/
    /**检查更新*/
    String UPDATE_VERSION = BASE_URL + "/VersionUpdateController/updateVersion";

    /*-----------------------------------------聊天室-----------------------------------------------*/
    /***创建房间*/
    String FANMILY_CREATE = BASE_URL + "/family/createFamily";

    /***检测房间是否存在*/
    String FAMILY_EXIST = BASE_URL + "/family/isExistFamily";

    /***家族列表**/
    String FANMILY_LIST = BASE_URL + "/family/getFamilyList";

    /***关闭家族*/
    String CLOSE_FAMILY = BASE_URL + "/family/closeFamily";
    /***更新家族*/
    String UPDATE_FAMILY = BASE_URL + "/family/updateFamily";

    /***家族添加人员*/
    String FAMILY_ADD_PERSON = BASE_URL + "/family/addPersontoFamily";

    /***家族管理人员*/
    String FAMILY_MANAGE = BASE_URL + "/family/ManagerPerson";

    /***家族信息*/
    String FAMILY_INFO = BASE_URL + "/family/getFamilyUserInfo";

    /***搜索房间*/
    String SEARCH_ROOM = BASE_URL + "/family/vagueFamily";

    /***我的听课*/
    String MY_FAMILIES = BASE_URL+"/family/getMyfamilys";

    /*------------------------------------------支付------------------------------*/
    /***微信支付*/
    String WX_PAY = BASE_URL + "/paymentController/wxpayment";
    /***支付宝支付*/
    String ALI_PAY = BASE_URL + "/paymentController/alipayment";

    /***检测结果*/
    String CHECK_PAY = BASE_URL + "/paymentController/checkPayStatus";

    /*---------------------------------圈子-----------------------------------------*/

    String MY_CIRCLE = BASE_URL + "/topicController/getTopic";

    /***全部圈子列表*/
    String CIRCLE_LIST  = BASE_URL+"/topicController/getCriclelist";

    /**
     * Publishing shares the "/topicController" prefix with MY_CIRCLE and CIRCLE_LIST above, so the
     * result is BASE_URL followed by "/topicController/saveTopic". If that controller prefix
     * changes on the server, all three constants need the same edit.
     */
    String CIRCLE_PUBLISH = BASE_URL +"/topicController/saveTopic";

    /*-----------------------------------------收益----------------------------------*/
    /***收益列表*/
    String INCOME_LIST = BASE_URL+"/accountController/getExpenseRecordsList";

    /**充值列表*/
    String RECHARGE_LIST = BASE_URL+"/rechargeController/getRecharge";

    /**提现*/
    String ALI_WITHDRAW = BASE_URL+"/paymentController/aliWithDraw";


    /*-------------------------------------------礼物---------------------------*/
    /***赠送礼物*/
    String SEND_GIFT = BASE_URL + "/user/giveGift";

    /***获赠统计数据*/
    String MY_INCOME= BASE_URL + "/withDrawController/queryClearingList";
    /***我的礼物列表*/
    String My_Gifts = BASE_URL+"/goodsController/getUserGoodsList";

    /***礼物列表*/
    String GIFT_LIST = BASE_URL+"/goodsController/goodsService";

    /***----------------------------------------问答--------------------*/
    /***问答列表*/
    String QA_LIST = BASE_URL+"/interlocution/getInterlocutionList";

    /**
     * Single-item counterpart of QA_LIST, under the same "/interlocution" prefix. The two paths
     * differ only in the trailing "List", so a one-word slip sends a detail request to the list
     * endpoint with no compile-time error.
     */
    String QA_DETAIL = BASE_URL+"/interlocution/getInterlocution";

    /**点赞*/
    String QA_PRAISE = BASE_URL+"/interlocution/addPraise";

    /**问答*/
    String QUEST_ANSWER = BASE_URL + "/interlocution/add";

    /**删除问答*/
    String QA_DELETE = BASE_URL+"/interlocution/delete";

    /*------------------------------------分享------------------------------*/
    /**分享图片*/

    String SHARE_IMG = BASE_URL+"/share/share";


    /*------------------------------------浏览记录--------------------------*/

    /**增加浏览记录*/
    String ADD_WATCH = BASE_URL + "/historyController/saveHistory";

    /**删除浏览记录*/
    String DEL_WATCH = BASE_URL + "/historyController/deleteHistory";

    /**浏览列表*/
    String WATCH_HISTORY = BASE_URL + "/historyController/getHistory";

    /**购买列表*/
    String BUY_LIST = BASE_URL + "/historyController/buyHistoryList";

    /*------------------------------------------意见反馈--------------------------*/
    /**反馈*/
    String FEED_BACK = BASE_URL + "/feedBackController/addFeedBack";

    /**--------------------设置--------------------*/
    /**存活时间*/
    String ALIVE_TIME = BASE_URL + "/appLog/addAppLog";

    /**推送广播*/
    String GET_USER_CONFIG = BASE_URL + "/userConfigurationController/getUserConfiguration";

    /**
     * Write counterpart of GET_USER_CONFIG: both use the "/userConfigurationController" prefix and
     * differ only in the get/update segment. Like every entry here, it is resolved against
     * BASE_URL when compiled.
     */
    String UPDATE_USER_CONFIG = BASE_URL + "/userConfigurationController/updateUserConfiguration";
}

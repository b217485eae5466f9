/*
 * Each endpoint method fills a fresh Form through form() and its add, text, json, bean and params
 * steps, then passes it to request or reply, and both of those lead to call and execute. execute
 * runs on whichever thread subscribes. It builds the url from the cached base url plus the OkGo
 * singleton's common query parameters and headers, and sends either a form body or the Form's JSON
 * body. It turns transport, HTTP and reply-code failures into ApiException. convert then shapes
 * the parsed reply for the requested type: parse tries fastjson before Gson, and merged builds the
 * combined code/msg/data object. The only shared state is the base url, read once from the app's
 * string resources, so the app context must exist before the first request is subscribed; the OkGo
 * client, headers and parameters are read again on every call.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.zentalix.tgm.agent.model.AddressModel;
import com.zentalix.tgm.agent.model.AgreementModel;
import com.zentalix.tgm.agent.model.BankInfoModel;
import com.zentalix.tgm.agent.model.BankModel;
import com.zentalix.tgm.agent.model.BaseBooModel;
import com.zentalix.tgm.agent.model.BaseIntModel;
import com.zentalix.tgm.agent.model.BookModel;
import com.zentalix.tgm.agent.model.FreezeListModel;
import com.zentalix.tgm.agent.model.GAddress;
import com.zentalix.tgm.agent.model.GBank;
import com.zentalix.tgm.agent.model.GDraftDetailsModel;
import com.zentalix.tgm.agent.model.GDraftModel;
import com.zentalix.tgm.agent.model.GEquipmenttoStandardModel;
import com.zentalix.tgm.agent.model.GGrophicsSmsCode;
import com.zentalix.tgm.agent.model.GIndustryTypeModel;
import com.zentalix.tgm.agent.model.GIndustrysModel;
import com.zentalix.tgm.agent.model.GLoginModel;
import com.zentalix.tgm.agent.model.GMainShopModel;
import com.zentalix.tgm.agent.model.GMerInfoModel;
import com.zentalix.tgm.agent.model.GMerchantcomplianceModel;
import com.zentalix.tgm.agent.model.GOemDetailsModel;
import com.zentalix.tgm.agent.model.GSalesManModel;
import com.zentalix.tgm.agent.model.GShopDetailsModel;
import com.zentalix.tgm.agent.model.GTransactionManageStaticsictModel;
import com.zentalix.tgm.agent.model.GTransactionManagementModel;
import com.zentalix.tgm.agent.model.GWithdrawalRecordModel;
import com.zentalix.tgm.agent.model.HomeSummaryModel;
import com.zentalix.tgm.agent.model.InComeModel;
import com.zentalix.tgm.agent.model.IsCertifiedModel;
import com.zentalix.tgm.agent.model.OcrBankModel;
import com.zentalix.tgm.agent.model.OcrCardModel;
import com.zentalix.tgm.agent.model.OcrModel;
import com.zentalix.tgm.agent.model.OssBean;
import com.zentalix.tgm.agent.model.RangeModel;
import com.zentalix.tgm.agent.model.ResponseData;
import com.zentalix.tgm.agent.model.ScopeModel;
import com.zentalix.tgm.agent.model.SpeckBookModel;
import com.zentalix.tgm.agent.ui.activity.mine.lowerLevelProfitStats.model.LowerLevelProfitStatsDetailModel;
import com.zentalix.tgm.agent.ui.activity.mine.lowerLevelProfitStats.model.LowerLevelProfitStatsModel;
import com.zentalix.tgm.agent.ui.activity.mine.profitBillingList.model.ProfitBillingListDetailModel;
import com.zentalix.tgm.agent.ui.activity.mine.profitBillingList.model.ProfitBillingListModel;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.app.App;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's server calls, one static method per endpoint: each returns the request as an
 * Observable of its reply, to be chained with IoScheduler2, IoScheduler and a ResultObserver.
 *
 * <p>Each call makes one POST to {@code <api_base_url><method name>} with the OkGo client, its
 * common headers (the session token is added by network.RequestInterceptor) and its common
 * parameters (in the query string). The method's arguments go as form fields named after the
 * parameters; an HttpParams argument adds its fields; a single text argument that holds a JSON
 * object or array (the callers build those with JsonUtils/JSON.toJSONString) is sent as a JSON body.
 *
 * <p>Replies are {@code {"code":0,"msg":"...","data":...}}. What reaches the observer:
 * <ul>
 * <li>a model class T: {@code data} parsed into T; a non-zero code fails with {@code msg};</li>
 * <li>a reply wrapper T (GOemDetailsModel, BaseIntModel, BaseBooModel, ResponseData,
 * GGrophicsSmsCode, whose callers read code and msg themselves): the whole reply, with the fields
 * of an object {@code data} also at its top level, whatever its code;</li>
 * <li>T = Object (callers turn it back into JSON text and parse that): an object {@code data}
 * with the reply's code, msg and data beside its own fields, so that views parsing either the
 * data model or BaseModel find their fields; a list {@code data} as the list; no data or a plain
 * value as the whole reply. A non-zero code fails with {@code msg}.</li>
 * </ul>
 * A reply whose session is gone (code 401) always fails.
 */
public final class ApiService {

    /** Reply code of a request whose session is gone (see network.RequestInterceptor). */
    public static final int SESSION_GONE = 401;

    /**
     * Content type used only for a body built from a Form's JSON text; form bodies get their
     * urlencoded type from FormBody instead.
     */
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * Filled by baseUrl() on first use under its lock and never changed afterwards; it stays null
     * until the first request executes.
     */
    private static String baseUrl;

    /**
     * Private so the class is only used through its static endpoint methods and never
     * instantiated.
     */
    private ApiService() {
    }

    /**
     * Sends no fields of its own, only the common query parameters and headers; a non-zero reply
     * code fails the observer with the server's msg.
     */
    public static Observable<Object> cancelAccount() {
        return request("cancelAccount", Object.class, form());
    }

    /**
     * Goes through text(): an ordinary id number is sent as the form field idNumber, while a value
     * that trims to a valid JSON object or array would be posted as the JSON body instead.
     */
    public static Observable<Object> checkIdNumber(String idNumber) {
        return request("checkIdNumber", Object.class, form().text("idNumber", idNumber));
    }

    public static Observable<Object> checkOem() {
        return request("checkOem", Object.class, form());
    }

    /**
     * Typed String, so the observer gets data as text: a string data unchanged, any other data as
     * its fastjson text, and a reply without data as the empty string.
     */
    public static Observable<String> deleteDraft(String id) {
        return request("deleteDraft", String.class, form().text("id", id));
    }

    /**
     * Each list becomes one repeated field per element, e.g. merchantTypes [1, 3] posts
     * merchantTypes=1 and merchantTypes=3. A null or empty list and any null text argument send no
     * field at all, while pageNum and pageSize are always sent as decimal text.
     */
    public static Observable<Object> exportReport(int pageNum, int pageSize, String merchantInfo, String merchantName, String startSubmitTime, String endSubmitTime, String startAuditTime, String endAuditTime, String activityPolicyId, String salesmanId, List<Integer> merchantTypes, List<Integer> shopTypes, List<Integer> merchantAuditStatuses, List<Integer> wxAuthStates, List<Integer> zfbAuthStates) {
        return request("exportReport", Object.class, form()
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("merchantInfo", merchantInfo)
                .add("merchantName", merchantName)
                .add("startSubmitTime", startSubmitTime)
                .add("endSubmitTime", endSubmitTime)
                .add("startAuditTime", startAuditTime)
                .add("endAuditTime", endAuditTime)
                .add("activityPolicyId", activityPolicyId)
                .add("salesmanId", salesmanId)
                .add("merchantTypes", merchantTypes)
                .add("shopTypes", shopTypes)
                .add("merchantAuditStatuses", merchantAuditStatuses)
                .add("wxAuthStates", wxAuthStates)
                .add("zfbAuthStates", zfbAuthStates));
    }

    public static Observable<Object> fetchByKeyword(String keyword) {
        return request("fetchByKeyword", Object.class, form().text("keyword", keyword));
    }

    public static Observable<Object> fetchByName(String name) {
        return request("fetchByName", Object.class, form().text("name", name));
    }

    public static Observable<Object> fetchCategories() {
        return request("fetchCategories", Object.class, form());
    }

    /**
     * pageSize is already text and goes out exactly as given, pageNo as its decimal string; a null
     * keyword is left out of the form rather than sent empty.
     */
    public static Observable<Object> fetchCommentPage(int pageNo, String pageSize, String keyword) {
        return request("fetchCommentPage", Object.class, form()
                .add("pageNo", pageNo)
                .add("pageSize", pageSize)
                .add("keyword", keyword));
    }

    /**
     * Same three fields as fetchCommentPage but posted to its own endpoint; a null pageSize or
     * keyword sends no such field.
     */
    public static Observable<Object> fetchComments(int pageNo, String pageSize, String keyword) {
        return request("fetchComments", Object.class, form()
                .add("pageNo", pageNo)
                .add("pageSize", pageSize)
                .add("keyword", keyword));
    }

    public static Observable<Object> fetchCurrentUser() {
        return request("fetchCurrentUser", Object.class, form());
    }

    /**
     * Copies every url parameter of params, with all of its values and in the map's order, into
     * the form body; a null params sends only the common parameters.
     */
    public static Observable<Object> fetchData(HttpParams params) {
        return request("fetchData", Object.class, form().params(params));
    }

    public static Observable<Object> fetchDetail(HttpParams params) {
        return request("fetchDetail", Object.class, form().params(params));
    }

    /**
     * Shares the endpoint with the HttpParams overload but sends a single id field, or a JSON body
     * if id trims to a valid JSON object or array.
     */
    public static Observable<Object> fetchDetail(String id) {
        return request("fetchDetail", Object.class, form().text("id", id));
    }

    public static Observable<Object> fetchDetailPage(HttpParams params) {
        return request("fetchDetailPage", Object.class, form().params(params));
    }

    public static Observable<Object> fetchHistory(HttpParams params) {
        return request("fetchHistory", Object.class, form().params(params));
    }

    public static Observable<Object> fetchHistoryPage(HttpParams params) {
        return request("fetchHistoryPage", Object.class, form().params(params));
    }

    public static Observable<Object> fetchItemByCode(String code) {
        return request("fetchItemByCode", Object.class, form().text("code", code));
    }

    /**
     * All three numbers go through add, so they are always present as decimal text, e.g. (2, 1,
     * 20) posts type=2, page=1, pageSize=20.
     */
    public static Observable<Object> fetchItems(int type, int page, int pageSize) {
        return request("fetchItems", Object.class, form()
                .add("type", type)
                .add("page", page)
                .add("pageSize", pageSize));
    }

    public static Observable<Object> fetchList(HttpParams params) {
        return request("fetchList", Object.class, form().params(params));
    }

    /**
     * The argument is an HttpParams like the other fetchPage variants; only its url parameters are
     * copied into the form.
     */
    public static Observable<Object> fetchPage(HttpParams keywork) {
        return request("fetchPage", Object.class, form().params(keywork));
    }

    public static Observable<Object> fetchPageAlt(HttpParams keywork) {
        return request("fetchPageAlt", Object.class, form().params(keywork));
    }

    public static Observable<Object> fetchPageSecond(HttpParams keywork) {
        return request("fetchPageSecond", Object.class, form().params(keywork));
    }

    public static Observable<Object> fetchPageThird(HttpParams keywork) {
        return request("fetchPageThird", Object.class, form().params(keywork));
    }

    /**
     * Goes through reply(), so only code 401 fails. Any other code, non-zero ones included,
     * reaches the observer inside the ResponseData, which the caller has to check.
     */
    public static Observable<ResponseData> fetchProfile() {
        return reply("fetchProfile", ResponseData.class, form());
    }

    public static Observable<Object> fetchQuery(String name) {
        return request("fetchQuery", Object.class, form().text("name", name));
    }

    /**
     * ranges travels as a single field holding the fastjson text of the whole list, not as
     * repeated fields; with a null list the field is left out. snType is always sent as decimal
     * text.
     */
    public static Observable<Object> fetchRange(String receiverId, String deviceTypeId, String deviceModelId, int snType, List<RangeModel> ranges) {
        return request("fetchRange", Object.class, form()
                .add("receiverId", receiverId)
                .add("deviceTypeId", deviceTypeId)
                .add("deviceModelId", deviceModelId)
                .add("snType", snType)
                .json("ranges", ranges));
    }

    public static Observable<Object> fetchRecent() {
        return request("fetchRecent", Object.class, form());
    }

    public static Observable<Object> fetchRecords() {
        return request("fetchRecords", Object.class, form());
    }

    public static Observable<Object> fetchStatus(HttpParams params) {
        return request("fetchStatus", Object.class, form().params(params));
    }

    /**
     * With HttpParams every copied parameter is a form field; the String overload below posts only
     * id to the same endpoint.
     */
    public static Observable<Object> fetchSummary(HttpParams params) {
        return request("fetchSummary", Object.class, form().params(params));
    }

    public static Observable<Object> fetchSummary(String id) {
        return request("fetchSummary", Object.class, form().text("id", id));
    }

    /**
     * Whole-reply type like fetchProfile: a non-zero code other than 401 is delivered, not failed,
     * so the caller reads code and msg itself.
     */
    public static Observable<ResponseData> fetchUserInfo() {
        return reply("fetchUserInfo", ResponseData.class, form());
    }

    public static Observable<Object> fetchUserList() {
        return request("fetchUserList", Object.class, form());
    }

    public static Observable<Object> fetchWithParams(HttpParams params) {
        return request("fetchWithParams", Object.class, form().params(params));
    }

    /**
     * Sends sessionId as a form field, or as the JSON body when the text trims to a valid JSON
     * object or array.
     */
    public static Observable<Object> getAccountInfo(String sessionId) {
        return request("getAccountInfo", Object.class, form().text("sessionId", sessionId));
    }

    /**
     * The TypeReference keeps the element type, so data is parsed into a List of GIndustrysModel;
     * a reply without data yields an empty list, never null.
     */
    public static Observable<List<GIndustrysModel>> getActivateIndustries(String typeId) {
        return request("getActivateIndustries", new TypeReference<List<GIndustrysModel>>() { }.getType(), form()
                .text("typeId", typeId));
    }

    /**
     * A reply without data yields a GAddress parsed from an empty JSON object, so every field is
     * at its default rather than the result being null.
     */
    public static Observable<GAddress> getAddressDetail(String drCode) {
        return request("getAddressDetail", GAddress.class, form().text("drCode", drCode));
    }

    /**
     * drCode goes through add, not text, so it is always a form field even when it looks like
     * JSON; a null drCode is omitted while level is always sent.
     */
    public static Observable<List<AddressModel>> getAddressList(String drCode, int level) {
        return request("getAddressList", new TypeReference<List<AddressModel>>() { }.getType(), form()
                .add("drCode", drCode)
                .add("level", level));
    }

    /**
     * A null key sends no key field; pageNum is always sent. A reply without data gives an empty
     * list of AddressModel.
     */
    public static Observable<List<AddressModel>> getAddresses(String key, int pageNum) {
        return request("getAddresses", new TypeReference<List<AddressModel>>() { }.getType(), form()
                .add("key", key)
                .add("pageNum", pageNum));
    }

    /**
     * Parses data into AgreementModel; a non-zero code fails with msg before any parsing happens.
     */
    public static Observable<AgreementModel> getAgreement(String userType) {
        return request("getAgreement", AgreementModel.class, form().text("userType", userType));
    }

    public static Observable<Object> getAlerts() {
        return request("getAlerts", Object.class, form());
    }

    public static Observable<Object> getAll() {
        return request("getAll", Object.class, form());
    }

    /**
     * List typed through TypeReference; bankCode is a form field unless it trims to JSON, in which
     * case it becomes the body.
     */
    public static Observable<List<BankInfoModel>> getBankInfos(String bankCode) {
        return request("getBankInfos", new TypeReference<List<BankInfoModel>>() { }.getType(), form()
                .text("bankCode", bankCode));
    }

    public static Observable<List<BankInfoModel>> getBankList(String mobile) {
        return request("getBankList", new TypeReference<List<BankInfoModel>>() { }.getType(), form()
                .text("mobile", mobile));
    }

    /**
     * bean() turns the GBank into a fastjson object and sends each property as a field. A property
     * holding a list is split into one field per element, and a null gBank sends no fields.
     */
    public static Observable<List<BankModel>> getBanks(GBank gBank) {
        return request("getBanks", new TypeReference<List<BankModel>>() { }.getType(), form().bean(gBank));
    }

    public static Observable<Object> getBanners(int page) {
        return request("getBanners", Object.class, form().add("page", page));
    }

    /**
     * Each url parameter of params becomes a form field; data is parsed into a list of
     * ProfitBillingListDetailModel, or an empty list when data is absent.
     */
    public static Observable<List<ProfitBillingListDetailModel>> getBillDetail(HttpParams params) {
        return request("getBillDetail", new TypeReference<List<ProfitBillingListDetailModel>>() { }.getType(), form()
                .params(params));
    }

    /**
     * A single model rather than a list: missing data gives a ProfitBillingListModel built from an
     * empty object.
     */
    public static Observable<ProfitBillingListModel> getBillList(HttpParams params) {
        return request("getBillList", ProfitBillingListModel.class, form().params(params));
    }

    /**
     * Parses data into BookModel; if fastjson cannot build it, parse retries the same text with
     * Gson.
     */
    public static Observable<BookModel> getBook(String type) {
        return request("getBook", BookModel.class, form().text("type", type));
    }

    public static Observable<Object> getByCode(String code) {
        return request("getByCode", Object.class, form().text("code", code));
    }

    public static Observable<Object> getByKeyword(String keyword) {
        return request("getByKeyword", Object.class, form().text("keyword", keyword));
    }

    /**
     * versionName is sent as a field unless the text trims to a valid JSON object or array.
     */
    public static Observable<Object> getConfig(String versionName) {
        return request("getConfig", Object.class, form().text("versionName", versionName));
    }

    public static Observable<Object> getDashboard() {
        return request("getDashboard", Object.class, form());
    }

    public static Observable<Object> getDataByName(String deviceTypeId) {
        return request("getDataByName", Object.class, form().text("deviceTypeId", deviceTypeId));
    }

    public static Observable<Object> getDefaultData() {
        return request("getDefaultData", Object.class, form());
    }

    /** One device with its transfer history (DeviceDetailsModel). */
    public static Observable<Object> getDeviceDetails(String deviceId) {
        // Uses add rather than text, so the id is never taken as a JSON body; a null id sends no
        // deviceId field.
        return request("getDeviceDetails", Object.class, form().add("deviceId", deviceId));
    }

    public static Observable<Object> getDetail(String value) {
        return request("getDetail", Object.class, form().text("value", value));
    }

    /**
     * Same endpoint as the text overload, but the int id is always sent as a form field and can
     * never become a body.
     */
    public static Observable<Object> getDetail(int id) {
        return request("getDetail", Object.class, form().add("id", id));
    }

    public static Observable<Object> getDetailById(String salesmanId) {
        return request("getDetailById", Object.class, form().text("salesmanId", salesmanId));
    }

    /**
     * The parameter name loginData does not change anything: it is copied like any other
     * HttpParams.
     */
    public static Observable<Object> getDetails(HttpParams loginData) {
        return request("getDetails", Object.class, form().params(loginData));
    }

    public static Observable<Object> getDistrictInfo(String addressId) {
        return request("getDistrictInfo", Object.class, form().text("addressId", addressId));
    }

    /**
     * The id goes through text(); data is parsed into GDraftDetailsModel, and missing data gives a
     * model with default fields.
     */
    public static Observable<GDraftDetailsModel> getDraftDetail(String id) {
        return request("getDraftDetail", GDraftDetailsModel.class, form().text("id", id));
    }

    /**
     * The second argument is sent under the name pageSize, e.g. (2, 20) posts pageNum=2 and
     * pageSize=20.
     */
    public static Observable<GDraftModel> getDraftList(int pageNum, int value) {
        return request("getDraftList", GDraftModel.class, form().add("pageNum", pageNum).add("pageSize", value));
    }

    /**
     * A model rather than a list; a non-zero code fails with msg.
     */
    public static Observable<FreezeListModel> getFreezeList(HttpParams params) {
        return request("getFreezeList", FreezeListModel.class, form().params(params));
    }

    public static Observable<Object> getFreezeSummary() {
        return request("getFreezeSummary", Object.class, form());
    }

    /**
     * Whole-reply type: the GGrophicsSmsCode is parsed from the merged object, so the fields of an
     * object data sit at its top level next to code and msg; only a 401 reply fails.
     */
    public static Observable<GGrophicsSmsCode> getGraphicsSmsCode() {
        return reply("getGraphicsSmsCode", GGrophicsSmsCode.class, form());
    }

    public static Observable<Object> getHeartbeat() {
        return request("getHeartbeat", Object.class, form());
    }

    public static Observable<Object> getHistory(HttpParams params) {
        return request("getHistory", Object.class, form().params(params));
    }

    public static Observable<Object> getHomeInitData() {
        return request("getHomeInitData", Object.class, form());
    }

    /**
     * type is always sent; a missing data gives a HomeSummaryModel with default fields.
     */
    public static Observable<HomeSummaryModel> getHomeSummary(int type) {
        return request("getHomeSummary", HomeSummaryModel.class, form().add("type", type));
    }

    /**
     * Whole-reply type: the BaseIntModel is parsed from the merged object, so a caller reads code,
     * msg and data from it; only code 401 fails.
     */
    public static Observable<BaseIntModel> getHomeType() {
        return reply("getHomeType", BaseIntModel.class, form());
    }

    /**
     * inviterId goes through text(), so a JSON-looking id would become the body instead of a
     * field.
     */
    public static Observable<InComeModel> getIncomeInfo(String inviterId) {
        return request("getIncomeInfo", InComeModel.class, form().text("inviterId", inviterId));
    }

    public static Observable<List<GIndustrysModel>> getIndustries(String regionCode) {
        return request("getIndustries", new TypeReference<List<GIndustrysModel>>() { }.getType(), form()
                .text("regionCode", regionCode));
    }

    /**
     * The int type is always sent; missing data yields an empty list of GIndustryTypeModel.
     */
    public static Observable<List<GIndustryTypeModel>> getIndustryTypes(int type) {
        return request("getIndustryTypes", new TypeReference<List<GIndustryTypeModel>>() { }.getType(), form()
                .add("type", type));
    }

    public static Observable<Object> getItem(String paramId) {
        return request("getItem", Object.class, form().text("paramId", paramId));
    }

    public static Observable<Object> getLicenseDemo(String licenseType) {
        return request("getLicenseDemo", Object.class, form().text("licenseType", licenseType));
    }

    /**
     * The url parameters of params become form fields; data is parsed into one
     * LowerLevelProfitStatsModel.
     */
    public static Observable<LowerLevelProfitStatsModel> getLowerLevelProfitStats(HttpParams params) {
        return request("getLowerLevelProfitStats", LowerLevelProfitStatsModel.class, form().params(params));
    }

    /**
     * List-typed counterpart of the stats call; a reply without data gives an empty list.
     */
    public static Observable<List<LowerLevelProfitStatsDetailModel>> getLowerLevelProfitStatsDetail(HttpParams params) {
        return request("getLowerLevelProfitStatsDetail", new TypeReference<List<LowerLevelProfitStatsDetailModel>>() { }.getType(), form()
                .params(params));
    }

    /** The device standard rewards of the agent, paged (GEquipmenttoStandardModel). */
    public static Observable<GEquipmenttoStandardModel> getDeviceStandardRewards(HttpParams params) {
        // Each url parameter becomes a form field; a non-zero code fails before parsing.
        return request("getDeviceStandardRewards", GEquipmenttoStandardModel.class, form().params(params));
    }

    /**
     * No fields of its own; data is parsed into GMerInfoModel, or into a model with default fields
     * when absent.
     */
    public static Observable<GMerInfoModel> getMerInfo() {
        return request("getMerInfo", GMerInfoModel.class, form());
    }

    /** The merchant standard rewards of the agent, paged (GMerchantcomplianceModel). */
    public static Observable<GMerchantcomplianceModel> getMerchantStandardRewards(HttpParams params) {
        return request("getMerchantStandardRewards", GMerchantcomplianceModel.class, form().params(params));
    }

    public static Observable<Object> getMessageDetail(String id) {
        return request("getMessageDetail", Object.class, form().text("id", id));
    }

    public static Observable<Object> getMerchantInfo() {
        return request("getMerchantInfo", Object.class, form());
    }

    public static Observable<Object> getNotice() {
        return request("getNotice", Object.class, form());
    }

    public static Observable<Object> getOemConfig() {
        return request("getOemConfig", Object.class, form());
    }

    /**
     * Whole-reply type: the GOemDetailsModel receives code, msg and the fields of an object data,
     * whatever the code except 401.
     */
    public static Observable<GOemDetailsModel> getOemDetails() {
        return reply("getOemDetails", GOemDetailsModel.class, form());
    }

    public static Observable<Object> getOemList() {
        return request("getOemList", Object.class, form());
    }

    public static Observable<Object> getOemStatus() {
        return request("getOemStatus", Object.class, form());
    }

    public static Observable<Object> getOrderList(HttpParams httpParams) {
        return request("getOrderList", Object.class, form().params(httpParams));
    }

    /**
     * Typed OssBean through request(), so the observer only ever sees a parsed token after a zero
     * code.
     */
    public static Observable<OssBean> getOssToken() {
        return request("getOssToken", OssBean.class, form());
    }

    /**
     * The two getPage overloads post different field sets to one endpoint: keyword and index here,
     * and pageNum and pageSize in the next one.
     */
    public static Observable<Object> getPage(String keyword, int index) {
        return request("getPage", Object.class, form().add("keyword", keyword).add("index", index));
    }

    /**
     * pageNo is sent under the name pageNum; both numbers are always present.
     */
    public static Observable<Object> getPage(int pageNo, int pageSize) {
        return request("getPage", Object.class, form().add("pageNum", pageNo).add("pageSize", pageSize));
    }

    /**
     * A single page field, always sent as decimal text.
     */
    public static Observable<Object> getPageData(int page) {
        return request("getPageData", Object.class, form().add("page", page));
    }

    public static Observable<Object> getPagedData(HttpParams params) {
        return request("getPagedData", Object.class, form().params(params));
    }

    public static Observable<Object> getProductList(HttpParams httpParams) {
        return request("getProductList", Object.class, form().params(httpParams));
    }

    /** The fee rate changes of a merchant, newest first (RatemodifyRecordsActivity). */
    public static Observable<Object> getRateModifyRecords(String merchantId) {
        // Uses add rather than text, so merchantId is always a form field; a null merchantId sends
        // no field.
        return request("getRateModifyRecords", Object.class, form().add("merchantId", merchantId));
    }

    /**
     * onlineOrderNo is a form field unless it trims to a valid JSON object or array.
     */
    public static Observable<Object> getRecordByNo(String onlineOrderNo) {
        return request("getRecordByNo", Object.class, form().text("onlineOrderNo", onlineOrderNo));
    }

    public static Observable<Object> getRecords(HttpParams loginData) {
        return request("getRecords", Object.class, form().params(loginData));
    }

    public static Observable<Object> getResult(String productCode) {
        return request("getResult", Object.class, form().text("productCode", productCode));
    }

    public static Observable<Object> getSalesList(HttpParams httpParams) {
        return request("getSalesList", Object.class, form().params(httpParams));
    }

    /**
     * The keyword goes through text(); a reply without data yields an empty list of
     * GSalesManModel.
     */
    public static Observable<List<GSalesManModel>> getSalesmen(String keyword) {
        return request("getSalesmen", new TypeReference<List<GSalesManModel>>() { }.getType(), form()
                .text("keyword", keyword));
    }

    public static Observable<Object> getScopeByMcc(HttpParams params) {
        return request("getScopeByMcc", Object.class, form().params(params));
    }

    /**
     * Both arguments go through add, so a null one is omitted. If fastjson cannot build the
     * ScopeModel list, parse retries the same text with Gson.
     */
    public static Observable<List<ScopeModel>> getScopeList(String fpaCode, String type) {
        return request("getScopeList", new TypeReference<List<ScopeModel>>() { }.getType(), form()
                .add("fpaCode", fpaCode)
                .add("type", type));
    }

    /**
     * Same result type as getScopeList but different fields and endpoint; missing data gives an
     * empty list.
     */
    public static Observable<List<ScopeModel>> getScopes(String code, String specBookId) {
        return request("getScopes", new TypeReference<List<ScopeModel>>() { }.getType(), form()
                .add("code", code)
                .add("specBookId", specBookId));
    }

    public static Observable<Object> getSettings() {
        return request("getSettings", Object.class, form());
    }

    /**
     * Both arguments go through add; a null one sends no field. data is parsed into
     * GShopDetailsModel.
     */
    public static Observable<GShopDetailsModel> getShopDetails(String mainShopChannelCode, String mainShopId) {
        return request("getShopDetails", GShopDetailsModel.class, form()
                .add("mainShopChannelCode", mainShopChannelCode)
                .add("mainShopId", mainShopId));
    }

    /**
     * A null keyword or areaCode is left out, while pageNum and pageSize are always sent as
     * decimal text; missing data gives an empty list.
     */
    public static Observable<List<GMainShopModel>> getShopList(String keyword, String areaCode, int pageNum, int pageSize) {
        return request("getShopList", new TypeReference<List<GMainShopModel>>() { }.getType(), form()
                .add("keyword", keyword)
                .add("areaCode", areaCode)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize));
    }

    /**
     * The id goes through text(); data is parsed into SpeckBookModel.
     */
    public static Observable<SpeckBookModel> getSpeckBook(String id) {
        return request("getSpeckBook", SpeckBookModel.class, form().text("id", id));
    }

    public static Observable<Object> getStartup() {
        return request("getStartup", Object.class, form());
    }

    public static Observable<Object> getStatus() {
        return request("getStatus", Object.class, form());
    }

    public static Observable<Object> getStockList(HttpParams httpParams) {
        return request("getStockList", Object.class, form().params(httpParams));
    }

    /** The lower agents' merchants, filtered like submitReport but by childAgentId (DirectMerchantModel). */
    public static Observable<Object> getSubordinateMerchants(HttpParams params) {
        // Only the url parameters of params are copied into the form; the reply's shape follows
        // the Object rules of convert.
        return request("getSubordinateMerchants", Object.class, form().params(params));
    }

    /** Counts per merchant type of the merchants getSubordinateMerchants lists ([DirectStaticModel]). */
    public static Observable<Object> getSubordinateMerchantCounts(HttpParams params) {
        // Usually a list data, which reaches the observer as the JSONArray itself without code or
        // msg.
        return request("getSubordinateMerchantCounts", Object.class, form().params(params));
    }

    public static Observable<Object> getSummary(HttpParams params) {
        return request("getSummary", Object.class, form().params(params));
    }

    /** Transactions per merchant in a period (timeStatus, sTime, eTime) and filters, paged. */
    public static Observable<GTransactionManagementModel> getTransactionManagement(HttpParams params) {
        // Every period and filter value must already be in params; this method adds nothing of its
        // own.
        return request("getTransactionManagement", GTransactionManagementModel.class, form().params(params));
    }

    /** Total amount and count of the transactions getTransactionManagement lists. */
    public static Observable<GTransactionManageStaticsictModel> getTransactionManageStatistics(HttpParams params) {
        // Posted with the same params as getTransactionManagement to give matching totals; the
        // parsed model is its only result.
        return request("getTransactionManageStatistics", GTransactionManageStaticsictModel.class, form().params(params));
    }

    public static Observable<Object> getTodayStats() {
        return request("getTodayStats", Object.class, form());
    }

    public static Observable<Object> getWeekStats() {
        return request("getWeekStats", Object.class, form());
    }

    /**
     * extractCashNo goes through text(); an ordinary number string becomes the extractCashNo
     * field.
     */
    public static Observable<Object> getWithdrawalDetails(String extractCashNo) {
        return request("getWithdrawalDetails", Object.class, form().text("extractCashNo", extractCashNo));
    }

    /**
     * A single paged model; missing data gives a GWithdrawalRecordModel with default fields.
     */
    public static Observable<GWithdrawalRecordModel> getWithdrawalRecordList(HttpParams params) {
        return request("getWithdrawalRecordList", GWithdrawalRecordModel.class, form().params(params));
    }

    public static Observable<Object> getWithdrawalRecordTotal(HttpParams params) {
        return request("getWithdrawalRecordTotal", Object.class, form().params(params));
    }

    /**
     * agentId goes through text(); data is parsed into IsCertifiedModel after a zero code.
     */
    public static Observable<IsCertifiedModel> isCertified(String agentId) {
        return request("isCertified", IsCertifiedModel.class, form().text("agentId", agentId));
    }

    /**
     * A null type is omitted; page is always sent.
     */
    public static Observable<Object> listByType(String type, int page) {
        return request("listByType", Object.class, form().add("type", type).add("page", page));
    }

    /**
     * Both arguments go through add; a reply without data yields an empty list of AddressModel.
     */
    public static Observable<List<AddressModel>> loadAddresses(String name, int loadType) {
        return request("loadAddresses", new TypeReference<List<AddressModel>>() { }.getType(), form()
                .add("name", name)
                .add("loadType", loadType));
    }

    /**
     * name goes through text(); missing data yields an empty list of BankInfoModel.
     */
    public static Observable<List<BankInfoModel>> loadBanks(String name) {
        return request("loadBanks", new TypeReference<List<BankInfoModel>>() { }.getType(), form()
                .text("name", name));
    }

    public static Observable<Object> loadById(String id) {
        return request("loadById", Object.class, form().text("id", id));
    }

    public static Observable<Object> loadByName(String keyword) {
        return request("loadByName", Object.class, form().text("keyword", keyword));
    }

    public static Observable<Object> loadData(HttpParams params) {
        return request("loadData", Object.class, form().params(params));
    }

    public static Observable<Object> loadData(int id) {
        return request("loadData", Object.class, form().add("id", id));
    }

    public static Observable<Object> loadList(HttpParams params) {
        return request("loadList", Object.class, form().params(params));
    }

    /**
     * customerId is always sent as decimal text.
     */
    public static Observable<Object> loadOrders(int customerId) {
        return request("loadOrders", Object.class, form().add("customerId", customerId));
    }

    /**
     * Typed GLoginModel through request(), so a non-zero code fails with msg and a success gives
     * data parsed into the model.
     */
    public static Observable<GLoginModel> login(String phoneNum) {
        return request("login", GLoginModel.class, form().text("phoneNum", phoneNum));
    }

    /**
     * Through reply(): an error reply, e.g. a wrong code, still reaches the observer as a
     * ResponseData with its code and msg, and only code 401 fails. A null clientId is left out.
     */
    public static Observable<ResponseData> loginWithCode(String phone, String yzCode, String clientId) {
        return reply("loginWithCode", ResponseData.class, form()
                .add("phone", phone)
                .add("yzCode", yzCode)
                .add("clientId", clientId));
    }

    /**
     * name goes through text(), so a JSON object passed as name becomes the whole request body.
     */
    public static Observable<ResponseData> loginWithName(String name) {
        return reply("loginWithName", ResponseData.class, form().text("name", name));
    }

    public static Observable<Object> logout() {
        return request("logout", Object.class, form());
    }

    public static Observable<Object> logoutRequest() {
        return request("logoutRequest", Object.class, form());
    }

    /**
     * jsonString goes through text(): if it trims to valid JSON it is posted as the JSON body with
     * the common parameters in the query, otherwise as a jsonString form field. The whole reply
     * comes back as BaseBooModel.
     */
    public static Observable<BaseBooModel> modifyHeadIcon(String jsonString) {
        return reply("modifyHeadIcon", BaseBooModel.class, form().text("jsonString", jsonString));
    }

    /**
     * cardNo goes through text(); data is parsed into OcrBankModel after a zero code.
     */
    public static Observable<OcrBankModel> ocrBankCard(String cardNo) {
        return request("ocrBankCard", OcrBankModel.class, form().text("cardNo", cardNo));
    }

    /**
     * Only the imageUrl text is sent; data is parsed into OcrModel.
     */
    public static Observable<OcrModel> ocrBusinessLicense(String imageUrl) {
        return request("ocrBusinessLicense", OcrModel.class, form().text("imageUrl", imageUrl));
    }

    public static Observable<OcrCardModel> ocrIdCard(String imageUrl) {
        return request("ocrIdCard", OcrCardModel.class, form().text("imageUrl", imageUrl));
    }

    public static Observable<Object> postOrder(HttpParams params) {
        return request("postOrder", Object.class, form().params(params));
    }

    public static Observable<Object> postOrderWithProgress(HttpParams params) {
        return request("postOrderWithProgress", Object.class, form().params(params));
    }

    /**
     * Each list is spread into repeated fields and each null text argument is left out. This
     * method differs from saveDraft only in its endpoint and the name of its last list, picUrls.
     */
    public static Observable<Object> publishDraft(int editType, int id, String avatar, String nickName, String descContent, String demand, String city, String address, String contact, String remark, List<Integer> skills, List<Integer> interests, List<Integer> picPaths, List<Integer> picUrls) {
        return request("publishDraft", Object.class, form()
                .add("editType", editType)
                .add("id", id)
                .add("avatar", avatar)
                .add("nickName", nickName)
                .add("descContent", descContent)
                .add("demand", demand)
                .add("city", city)
                .add("address", address)
                .add("contact", contact)
                .add("remark", remark)
                .add("skills", skills)
                .add("interests", interests)
                .add("picPaths", picPaths)
                .add("picUrls", picUrls));
    }

    public static Observable<Object> queryBatch(String merchantId) {
        return request("queryBatch", Object.class, form().text("merchantId", merchantId));
    }

    /**
     * key is sent under the name merchantId and value under channelCode, the same field names
     * queryByRange posts to its own endpoint.
     */
    public static Observable<Object> queryByKey(String key, String value) {
        return request("queryByKey", Object.class, form().add("merchantId", key).add("channelCode", value));
    }

    public static Observable<Object> queryByRange(String merchantId, String channelCode) {
        return request("queryByRange", Object.class, form()
                .add("merchantId", merchantId)
                .add("channelCode", channelCode));
    }

    public static Observable<Object> queryData(HttpParams params) {
        return request("queryData", Object.class, form().params(params));
    }

    /**
     * The argument is sent as merchantId despite the method's name; it goes through text() like
     * the other single-text calls.
     */
    public static Observable<Object> queryDetailByNo(String merchantId) {
        return request("queryDetailByNo", Object.class, form().text("merchantId", merchantId));
    }

    public static Observable<Object> queryItems(HttpParams params) {
        return request("queryItems", Object.class, form().params(params));
    }

    public static Observable<Object> queryItems(String id) {
        return request("queryItems", Object.class, form().text("id", id));
    }

    /**
     * type is always sent; null keyword, start or end values are left out.
     */
    public static Observable<Object> queryItems(String keyword, int type, String start, String end) {
        return request("queryItems", Object.class, form()
                .add("keyword", keyword)
                .add("type", type)
                .add("start", start)
                .add("end", end));
    }

    public static Observable<Object> queryList(HttpParams params) {
        return request("queryList", Object.class, form().params(params));
    }

    public static Observable<Object> queryListPage(HttpParams params) {
        return request("queryListPage", Object.class, form().params(params));
    }

    /**
     * A null keyword is omitted; pageNum and pageSize are always present.
     */
    public static Observable<Object> queryPage(String keyword, int pageNum, int pageSize) {
        return request("queryPage", Object.class, form()
                .add("keyword", keyword)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize));
    }

    /**
     * Like fetchRange but with agentId and its own endpoint; ranges is one field holding the list
     * as fastjson text.
     */
    public static Observable<Object> queryRanges(String agentId, String deviceTypeId, String deviceModelId, int snType, List<RangeModel> ranges) {
        return request("queryRanges", Object.class, form()
                .add("agentId", agentId)
                .add("deviceTypeId", deviceTypeId)
                .add("deviceModelId", deviceModelId)
                .add("snType", snType)
                .json("ranges", ranges));
    }

    /**
     * mobNo is omitted when null; drType is always sent. queryRecordsByType posts the same two
     * fields to another endpoint.
     */
    public static Observable<Object> queryRecords(String mobNo, int drType) {
        return request("queryRecords", Object.class, form().add("mobNo", mobNo).add("drType", drType));
    }

    public static Observable<Object> queryRecordsByType(String mobNo, int drType) {
        return request("queryRecordsByType", Object.class, form().add("mobNo", mobNo).add("drType", drType));
    }

    public static Observable<OcrBankModel> recognizeBankCard(String imageUrl) {
        return request("recognizeBankCard", OcrBankModel.class, form().text("imageUrl", imageUrl));
    }

    public static Observable<OcrCardModel> recognizeCard(String content) {
        return request("recognizeCard", OcrCardModel.class, form().text("content", content));
    }

    /**
     * Only the path text is posted, as a field or as a JSON body if it trims to JSON; no file
     * contents are read here.
     */
    public static Observable<OcrCardModel> recognizeIdCard(String path) {
        return request("recognizeIdCard", OcrCardModel.class, form().text("path", path));
    }

    public static Observable<Object> refreshList(HttpParams params) {
        return request("refreshList", Object.class, form().params(params));
    }

    public static Observable<Object> requestByKey(String key) {
        return request("requestByKey", Object.class, form().text("key", key));
    }

    public static Observable<Object> requestCode(String orderId) {
        return request("requestCode", Object.class, form().text("orderId", orderId));
    }

    public static Observable<Object> requestDefault() {
        return request("requestDefault", Object.class, form());
    }

    public static Observable<Object> requestWithParams(HttpParams params) {
        return request("requestWithParams", Object.class, form().params(params));
    }

    /**
     * content goes through text(), so JSON text prepared by the caller becomes the body and
     * anything else a content field.
     */
    public static Observable<Object> resetPassword(String content) {
        return request("resetPassword", Object.class, form().text("content", content));
    }

    /**
     * Posts the same sixteen fields as the sixteen-argument submitRecord, to its own endpoint;
     * null text arguments are left out and the two page numbers are always sent.
     */
    public static Observable<Object> resubmitRecord(String deviceTypeId, String deviceModelId, int pageNum, int pageSize, String startDeviceSn, String endDeviceSn, String startQrSn, String endQrSn, String stockStatus, String bindStatus, String startCreateTime, String endCreateTime, String startBindTime, String endBindTime, String subordinateAgentId, String merchantId) {
        return request("resubmitRecord", Object.class, form()
                .add("deviceTypeId", deviceTypeId)
                .add("deviceModelId", deviceModelId)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("startDeviceSn", startDeviceSn)
                .add("endDeviceSn", endDeviceSn)
                .add("startQrSn", startQrSn)
                .add("endQrSn", endQrSn)
                .add("stockStatus", stockStatus)
                .add("bindStatus", bindStatus)
                .add("startCreateTime", startCreateTime)
                .add("endCreateTime", endCreateTime)
                .add("startBindTime", startBindTime)
                .add("endBindTime", endBindTime)
                .add("subordinateAgentId", subordinateAgentId)
                .add("merchantId", merchantId));
    }

    /**
     * Lists are spread into repeated fields, e.g. skills [4, 9] posts skills=4 and skills=9; an
     * empty list sends none.
     */
    public static Observable<Object> saveDraft(int editType, int id, String avatar, String nickName, String descContent, String demand, String city, String address, String contact, String remark, List<Integer> skills, List<Integer> interests, List<Integer> picPaths, List<Integer> videoPaths) {
        return request("saveDraft", Object.class, form()
                .add("editType", editType)
                .add("id", id)
                .add("avatar", avatar)
                .add("nickName", nickName)
                .add("descContent", descContent)
                .add("demand", demand)
                .add("city", city)
                .add("address", address)
                .add("contact", contact)
                .add("remark", remark)
                .add("skills", skills)
                .add("interests", interests)
                .add("picPaths", picPaths)
                .add("videoPaths", videoPaths));
    }

    /**
     * draftData goes through text(); a JSON object draft is posted as the body and the reply's
     * data parsed into InComeModel.
     */
    public static Observable<InComeModel> saveIncomeDraft(String draftData) {
        return request("saveIncomeDraft", InComeModel.class, form().text("draftData", draftData));
    }

    public static Observable<Object> saveItems(HttpParams params) {
        return request("saveItems", Object.class, form().params(params));
    }

    /**
     * Same handling as saveIncomeDraft, with the text field named common when it is not JSON.
     */
    public static Observable<InComeModel> saveMerchantDraft(String common) {
        return request("saveMerchantDraft", InComeModel.class, form().text("common", common));
    }

    public static Observable<Object> saveNote(String remark) {
        return request("saveNote", Object.class, form().text("remark", remark));
    }

    public static Observable<Object> saveParams(HttpParams params) {
        return request("saveParams", Object.class, form().params(params));
    }

    public static Observable<Object> searchByKeyword(String keyword) {
        return request("searchByKeyword", Object.class, form().text("keyword", keyword));
    }

    /**
     * The field name keywork is sent as written; currentPage is always present.
     */
    public static Observable<Object> searchList(String keywork, int currentPage) {
        return request("searchList", Object.class, form()
                .add("keywork", keywork)
                .add("currentPage", currentPage));
    }

    public static Observable<Object> searchUsers(String keyword) {
        return request("searchUsers", Object.class, form().text("keyword", keyword));
    }

    /**
     * Through reply(): a non-zero code such as a sending limit reaches the observer in the
     * ResponseData; only 401 fails.
     */
    public static Observable<ResponseData> sendSmsCode(String phone) {
        return reply("sendSmsCode", ResponseData.class, form().text("phone", phone));
    }

    public static Observable<Object> signUp(String content) {
        return request("signUp", Object.class, form().text("content", content));
    }

    public static Observable<Object> submitAgentParams(HttpParams params) {
        return request("submitAgentParams", Object.class, form().params(params));
    }

    /**
     * Both arguments go through add and are left out when null.
     */
    public static Observable<Object> submitApply(String idcardName, String merchantId) {
        return request("submitApply", Object.class, form()
                .add("idcardName", idcardName)
                .add("merchantId", merchantId));
    }

    /**
     * deviceIds is spread into one deviceIds field per element; snType is always sent.
     */
    public static Observable<Object> submitAuditInfo(String deviceTypeId, String deviceModelId, List<String> deviceIds, int snType) {
        return request("submitAuditInfo", Object.class, form()
                .add("deviceTypeId", deviceTypeId)
                .add("deviceModelId", deviceModelId)
                .add("deviceIds", deviceIds)
                .add("snType", snType));
    }

    /**
     * Eight fields in the order given; null text arguments are left out.
     */
    public static Observable<Object> submitData(int pageNum, int pageSize, String deviceModelId, String deviceTypeId, String transferType, String startCreateTime, String endCreateTime, String lowAgentId) {
        return request("submitData", Object.class, form()
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("deviceModelId", deviceModelId)
                .add("deviceTypeId", deviceTypeId)
                .add("transferType", transferType)
                .add("startCreateTime", startCreateTime)
                .add("endCreateTime", endCreateTime)
                .add("lowAgentId", lowAgentId));
    }

    /**
     * The two int arguments are always sent; every null text argument, such as a missing town, is
     * simply absent from the form.
     */
    public static Observable<Object> submitDetails(String reserveMobile, String bankCardImg, String bankCardNo, int cardType, String bankName, int type, String town, String city, String county, String province, String bankCode, String bankBranchName) {
        return request("submitDetails", Object.class, form()
                .add("reserveMobile", reserveMobile)
                .add("bankCardImg", bankCardImg)
                .add("bankCardNo", bankCardNo)
                .add("cardType", cardType)
                .add("bankName", bankName)
                .add("type", type)
                .add("town", town)
                .add("city", city)
                .add("county", county)
                .add("province", province)
                .add("bankCode", bankCode)
                .add("bankBranchName", bankBranchName));
    }

    /**
     * The first six fields of submitDetails without the address and branch fields, posted to its
     * own endpoint.
     */
    public static Observable<Object> submitDetailsShort(String reserveMobile, String bankCardImg, String bankCardNo, int cardType, String bankName, int type) {
        return request("submitDetailsShort", Object.class, form()
                .add("reserveMobile", reserveMobile)
                .add("bankCardImg", bankCardImg)
                .add("bankCardNo", bankCardNo)
                .add("cardType", cardType)
                .add("bankName", bankName)
                .add("type", type));
    }

    public static Observable<Object> submitFeedback(String contents) {
        return request("submitFeedback", Object.class, form().text("contents", contents));
    }

    public static Observable<Object> submitForm(int pageNum, int pageSize, String deviceTypeId, String deviceModelId, int snType, String startNo, String endNo, String agentId) {
        return request("submitForm", Object.class, form()
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("deviceTypeId", deviceTypeId)
                .add("deviceModelId", deviceModelId)
                .add("snType", snType)
                .add("startNo", startNo)
                .add("endNo", endNo)
                .add("agentId", agentId));
    }

    /**
     * jsonObject goes through text(), so valid JSON becomes the body; data is parsed into
     * InComeModel.
     */
    public static Observable<InComeModel> submitIncome(String jsonObject) {
        return request("submitIncome", InComeModel.class, form().text("jsonObject", jsonObject));
    }

    public static Observable<Object> submitItem(HttpParams params) {
        return request("submitItem", Object.class, form().params(params));
    }

    /**
     * deviceIds is spread into repeated fields; a null agentId is left out while snType is always
     * sent.
     */
    public static Observable<Object> submitList(String deviceTypeId, String deviceModelId, List<String> deviceIds, String agentId, int snType) {
        return request("submitList", Object.class, form()
                .add("deviceTypeId", deviceTypeId)
                .add("deviceModelId", deviceModelId)
                .add("deviceIds", deviceIds)
                .add("agentId", agentId)
                .add("snType", snType));
    }

    /**
     * Like submitForm without agentId, posted to its own endpoint.
     */
    public static Observable<Object> submitMerchantApply(int pageNum, int pageSize, String deviceTypeId, String deviceModelId, int snType, String startNo, String endNo) {
        return request("submitMerchantApply", Object.class, form()
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("deviceTypeId", deviceTypeId)
                .add("deviceModelId", deviceModelId)
                .add("snType", snType)
                .add("startNo", startNo)
                .add("endNo", endNo));
    }

    public static Observable<Object> submitPair(String deviceTypeId, String deviceModelId) {
        return request("submitPair", Object.class, form().add("deviceTypeId", deviceTypeId).add("deviceModelId", deviceModelId));
    }

    public static Observable<Object> submitParams(HttpParams params) {
        return request("submitParams", Object.class, form().params(params));
    }

    public static Observable<Object> submitParamsAlt(HttpParams p) {
        return request("submitParamsAlt", Object.class, form().params(p));
    }

    /**
     * The three submitRecord overloads post different field sets to one endpoint; this one sends
     * alipayAccount, name and type.
     */
    public static Observable<Object> submitRecord(String alipayAccount, String name, int type) {
        return request("submitRecord", Object.class, form()
                .add("alipayAccount", alipayAccount)
                .add("name", name)
                .add("type", type));
    }

    /**
     * The device-stock filter set of fields, identical to resubmitRecord's, posted to the
     * submitRecord endpoint.
     */
    public static Observable<Object> submitRecord(String deviceTypeId, String deviceModelId, int pageNum, int pageSize, String startDeviceSn, String endDeviceSn, String startQrSn, String endQrSn, String stockStatus, String bindStatus, String startCreateTime, String endCreateTime, String startBindTime, String endBindTime, String subordinateAgentId, String merchantId) {
        return request("submitRecord", Object.class, form()
                .add("deviceTypeId", deviceTypeId)
                .add("deviceModelId", deviceModelId)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("startDeviceSn", startDeviceSn)
                .add("endDeviceSn", endDeviceSn)
                .add("startQrSn", startQrSn)
                .add("endQrSn", endQrSn)
                .add("stockStatus", stockStatus)
                .add("bindStatus", bindStatus)
                .add("startCreateTime", startCreateTime)
                .add("endCreateTime", endCreateTime)
                .add("startBindTime", startBindTime)
                .add("endBindTime", endBindTime)
                .add("subordinateAgentId", subordinateAgentId)
                .add("merchantId", merchantId));
    }

    /**
     * The third field set on the same endpoint: recordType, amount and remark.
     */
    public static Observable<Object> submitRecord(int recordType, String amount, String remark) {
        return request("submitRecord", Object.class, form()
                .add("recordType", recordType)
                .add("amount", amount)
                .add("remark", remark));
    }

    /**
     * Same fifteen fields as exportReport but posted to its own endpoint; lists are repeated
     * fields and nulls are omitted.
     */
    public static Observable<Object> submitReport(int pageNum, int pageSize, String merchantInfo, String merchantName, String startSubmitTime, String endSubmitTime, String startAuditTime, String endAuditTime, String activityPolicyId, String salesmanId, List<Integer> merchantTypes, List<Integer> shopTypes, List<Integer> merchantAuditStatuses, List<Integer> wxAuthStates, List<Integer> zfbAuthStates) {
        return request("submitReport", Object.class, form()
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("merchantInfo", merchantInfo)
                .add("merchantName", merchantName)
                .add("startSubmitTime", startSubmitTime)
                .add("endSubmitTime", endSubmitTime)
                .add("startAuditTime", startAuditTime)
                .add("endAuditTime", endAuditTime)
                .add("activityPolicyId", activityPolicyId)
                .add("salesmanId", salesmanId)
                .add("merchantTypes", merchantTypes)
                .add("shopTypes", shopTypes)
                .add("merchantAuditStatuses", merchantAuditStatuses)
                .add("wxAuthStates", wxAuthStates)
                .add("zfbAuthStates", zfbAuthStates));
    }

    public static Observable<Object> updateInfo(String submitString) {
        return request("updateInfo", Object.class, form().text("submitString", submitString));
    }

    public static Observable<Object> updateParams(HttpParams params) {
        return request("updateParams", Object.class, form().params(params));
    }

    /**
     * jsonBody goes through text(), so valid JSON is posted as the body and anything else as a
     * jsonBody field.
     */
    public static Observable<Object> updatePassword(String jsonBody) {
        return request("updatePassword", Object.class, form().text("jsonBody", jsonBody));
    }

    public static Observable<Object> updateProfile(String updateData) {
        return request("updateProfile", Object.class, form().text("updateData", updateData));
    }

    /**
     * id is always sent; a null amount or remark is left out.
     */
    public static Observable<Object> updateRecord(int id, String amount, String remark) {
        return request("updateRecord", Object.class, form()
                .add("id", id)
                .add("amount", amount)
                .add("remark", remark));
    }

    public static Observable<Object> updateStatus(String status, String orderNo) {
        return request("updateStatus", Object.class, form().add("status", status).add("orderNo", orderNo));
    }

    public static Observable<Object> uploadBatch(HttpParams params) {
        return request("uploadBatch", Object.class, form().params(params));
    }

    /**
     * Typed String: the observer gets data as text, or the empty string when the reply has no
     * data.
     */
    public static Observable<String> uploadContent(String content) {
        return request("uploadContent", String.class, form().text("content", content));
    }

    /**
     * Only the filePath text is posted, as a field or as a JSON body if it trims to JSON; no file
     * contents are read here, and the observer gets data as text.
     */
    public static Observable<String> uploadFile(String filePath) {
        return request("uploadFile", String.class, form().text("filePath", filePath));
    }

    public static Observable<Object> uploadParams(HttpParams params) {
        return request("uploadParams", Object.class, form().params(params));
    }

    public static Observable<Object> verifyCard(String cardNum) {
        return request("verifyCard", Object.class, form().text("cardNum", cardNum));
    }

    /**
     * Through reply(): the whole reply comes back as BaseBooModel whatever its code, except 401.
     */
    public static Observable<BaseBooModel> verifyCode(String content) {
        return reply("verifyCode", BaseBooModel.class, form().text("content", content));
    }

    /**
     * The amount is sent as its Double.toString text: 100 goes as 100.0 and 10000000 as 1.0E7.
     */
    public static Observable<Object> withdraw(double amount) {
        return request("withdraw", Object.class, form().add("amount", amount));
    }

    // ------------------------------------------------------------------ requests

    /** A failed request: the server's code and message (or a transport failure, code -1). */
    public static final class ApiException extends IOException {
        /**
         * Holds the server's reply code, the HTTP status when the server answered with a non-JSON
         * error page, or -1 for url, transport and parse failures.
         */
        private final int code;

        public ApiException(int code, String message) {
            super(message);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /** The fields of one request, in order, and an optional JSON body. */
    static final class Form {
        /**
         * The LinkedHashMap keeps keys in first-use order, so fields go out in the order the
         * endpoint added them; a key added again appends to its list rather than replacing it.
         */
        final LinkedHashMap<String, List<String>> fields = new LinkedHashMap<>();
        /**
         * Text of the JSON body, set at most once by text(); while it is null the request is a
         * plain form post.
         */
        String json;

        Form add(String key, Object value) {
            // Each key gets its list even when value is null or an empty collection, but such a
            // key then contributes no field when sent.
            List<String> values = fields.get(key);
            if (values == null) {
                values = new ArrayList<>();
                fields.put(key, values);
            }
            // Collections, including fastjson's JSONArray and the lists HttpParams holds, are
            // spread into one value per element through String.valueOf, so a null element becomes
            // the text null.
            if (value instanceof Collection) {
                for (Object item : (Collection<?>) value) {
                    values.add(String.valueOf(item));
                }
            } else if (value != null) {
                // Scalars go as their String.valueOf text, e.g. 5 as 5 and true as true; a null
                // scalar adds nothing.
                values.add(String.valueOf(value));
            }
            return this;
        }

        /** A text argument: a JSON object or array becomes the body, other text a field. */
        Form text(String key, String value) {
            // A null value is treated as empty text, which never looks like JSON and reaches add
            // as null, so nothing is sent.
            String trimmed = value == null ? "" : value.trim();
            // Only the first JSON-looking text in a form becomes the body; a later one, even if
            // valid JSON, stays an ordinary field.
            if (json == null && (trimmed.startsWith("{") || trimmed.startsWith("["))) {
                try {
                    // Parsed only as a check; the trimmed text, not the parse result, is what gets
                    // posted.
                    JSON.parse(trimmed);
                    json = trimmed;
                    return this;
                } catch (JSONException notJson) {
                    // plain text that happens to start with a bracket
                }
            }
            // The field keeps the original, untrimmed value, so leading spaces survive here but
            // not in a body.
            return add(key, value);
        }

        /** A list of beans as one field holding its JSON array. */
        Form json(String key, Object value) {
            // Serialises with fastjson, e.g. two ranges become one field whose value is a JSON
            // array of two objects. Because this goes through add, it never becomes the body.
            return add(key, value == null ? null : JSON.toJSONString(value));
        }

        /** The properties of a bean as fields. */
        Form bean(Object value) {
            if (value != null) {
                // The value must convert to a JSON object; otherwise the cast throws and call
                // hands that exception to the observer as its error.
                JSONObject o = (JSONObject) JSON.toJSON(value);
                for (Map.Entry<String, Object> e : o.entrySet()) {
                    add(e.getKey(), e.getValue());
                }
            }
            return this;
        }

        Form params(HttpParams params) {
            // Copies only the url parameters of params, each key with all of its values.
            if (params != null && params.urlParamsMap != null) {
                for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                    add(e.getKey(), e.getValue());
                }
            }
            return this;
        }
    }

    static Form form() {
        // A fresh Form per call, so endpoint methods never share field state.
        return new Form();
    }

    /** The server's base url (string resource api_base_url), ending in "/". */
    static synchronized String baseUrl() {
        // Example: a resource ending in /api becomes /api/, so appending login gives /api/login.
        // The method is synchronized so two first calls cannot race on the field.
        if (baseUrl == null) {
            String url = App.getAppContext().getString(R.string.api_base_url);
            baseUrl = url.endsWith("/") ? url : url + "/";
        }
        return baseUrl;
    }

    /** A request whose observer gets the reply's data as T (see the class comment). */
    static <T> Observable<T> request(String name, Type type, Form form) {
        // whole is false: a non-zero code fails, and convert returns the data as T.
        return call(name, type, false, form);
    }

    /** A request whose observer gets the whole reply as T, whatever its code. */
    static <T> Observable<T> reply(String name, Type type, Form form) {
        // whole is true: only code 401 fails, and T is built from the merged reply.
        return call(name, type, true, form);
    }

    private static <T> Observable<T> call(String name, Type type, boolean whole, Form form) {
        // Observable.create defers the work: nothing is sent until subscription, and each new
        // subscription posts the request again.
        return Observable.create(emitter -> {
            T value;
            try {
                // Runs execute on the subscribing thread and blocks it until the reply has been
                // read and converted.
                value = execute(name, type, whole, form);
            } catch (Throwable e) {
                // tryOnError skips delivery, without an undeliverable-error report, when the
                // observer has already disposed. Any Throwable ends here, not only ApiException.
                emitter.tryOnError(e);
                return;
            }
            // A result that arrives after disposal is dropped.
            if (!emitter.isDisposed()) {
                emitter.onNext(value);
                emitter.onComplete();
            }
        });
    }

    private static <T> T execute(String name, Type type, boolean whole, Form form) throws IOException {
        // The OkGo singleton supplies the client, common parameters and common headers, so it must
        // be configured before the first request.
        OkGo okGo = OkGo.getInstance();
        // The endpoint name is appended to the base url, e.g. base …/api/ and name login give
        // …/api/login.
        HttpUrl url = HttpUrl.parse(baseUrl() + name);
        if (url == null) {
            // An unparsable url fails with code -1 and a fixed message that includes the url.
            throw new ApiException(-1, "接口地址错误: " + baseUrl() + name);
        }
        HttpUrl.Builder urlBuilder = url.newBuilder();
        // Common parameters always go in the query string, for both form and JSON bodies.
        if (okGo.getCommonParams() != null && okGo.getCommonParams().urlParamsMap != null) {
            for (Map.Entry<String, List<String>> e : okGo.getCommonParams().urlParamsMap.entrySet()) {
                for (String v : e.getValue()) {
                    urlBuilder.addQueryParameter(e.getKey(), v);
                }
            }
        }
        RequestBody body;
        if (form.json != null) {
            // With a JSON body the form's own fields cannot share the body, so they move into the
            // query string after the common parameters.
            for (Map.Entry<String, List<String>> e : form.fields.entrySet()) {
                for (String v : e.getValue()) {
                    urlBuilder.addQueryParameter(e.getKey(), v);
                }
            }
            body = RequestBody.create(JSON_TYPE, form.json);
        } else {
            // Without a JSON body every value of every field becomes an urlencoded form entry; an
            // empty Form still posts an empty form body.
            FormBody.Builder fb = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : form.fields.entrySet()) {
                for (String v : e.getValue()) {
                    fb.add(e.getKey(), v);
                }
            }
            body = fb.build();
        }
        Request.Builder rb = new Request.Builder().url(urlBuilder.build()).post(body);
        // header() replaces rather than appends, so each common header is sent once; null values
        // are skipped.
        if (okGo.getCommonHeaders() != null && okGo.getCommonHeaders().headersMap != null) {
            for (Map.Entry<String, String> e : okGo.getCommonHeaders().headersMap.entrySet()) {
                if (e.getValue() != null) {
                    rb.header(e.getKey(), e.getValue());
                }
            }
        }
        OkHttpClient client = okGo.getOkHttpClient();
        String text;
        int httpCode;
        // try-with-resources closes the response on every path, including the throw below.
        try (Response response = client.newCall(rb.build()).execute()) {
            ResponseBody rbody = response.body();
            // The body is read fully into memory; a missing body counts as empty text.
            text = rbody == null ? "" : rbody.string();
            // httpCode is 0 for a 2xx status and the HTTP status otherwise, kept to fill in a
            // missing reply code later.
            httpCode = response.isSuccessful() ? 0 : response.code();
            // A non-2xx reply whose body does not start with a brace fails at once with the status
            // as its code, e.g. a 502 page gives code 502; a JSON error body goes on to be parsed.
            if (!response.isSuccessful() && !text.trim().startsWith("{")) {
                throw new ApiException(response.code(), "服务器错误(" + response.code() + ")");
            }
        } catch (ApiException e) {
            // ApiException extends IOException, so it has to be rethrown here before the next
            // clause would replace it with the generic network failure.
            throw e;
        } catch (IOException e) {
            // Other I/O failures, such as timeouts or no connection, become code -1 with a fixed
            // message; the cause is not kept.
            throw new ApiException(-1, "网络连接失败，请检查网络后重试");
        }
        JSONObject reply;
        try {
            // fastjson returns null for empty text, and a parse failure is mapped to null as well,
            // so both end in the same code -1 failure.
            reply = JSON.parseObject(text);
        } catch (JSONException e) {
            reply = null;
        }
        if (reply == null) {
            throw new ApiException(-1, "服务器返回数据异常");
        }
        // A non-2xx JSON body without its own code takes the HTTP status, e.g. a 500 reply with
        // only msg busy fails with code 500 and message busy.
        if (httpCode != 0 && reply.get("code") == null) {
            reply.put("code", httpCode);
        }
        // A missing code reads as 0, so a 2xx reply without a code counts as success.
        int code = reply.getIntValue("code");
        String msg = reply.getString("msg");
        // Code 401 fails in both modes, while other non-zero codes fail only for request(). An
        // empty or missing msg is replaced by a fixed message that carries the code.
        if (code == SESSION_GONE || (!whole && code != 0)) {
            throw new ApiException(code, msg == null || msg.isEmpty() ? "请求失败(" + code + ")" : msg);
        }
        try {
            // Data that cannot be shaped into the type fails as code -1 instead of surfacing the
            // fastjson exception.
            return convert(reply, type, whole);
        } catch (JSONException e) {
            throw new ApiException(-1, "服务器返回数据异常");
        }
    }

    /** The reply, or its data, as T (see the class comment). */
    @SuppressWarnings("unchecked")
    private static <T> T convert(JSONObject reply, Type type, boolean whole) {
        // data may be a JSONObject, a JSONArray, a plain value or null, and each branch below
        // handles these cases differently.
        Object data = reply.get("data");
        if (whole) {
            // Whole-reply types are parsed from the merged object's text, so the fields of an
            // object data are reachable at the top level as well as under data.
            return parse(merged(reply, data).toJSONString(), type);
        }
        if (type == Object.class) {
            if (data instanceof JSONObject) {
                // An object data comes back as the merged JSONObject, e.g. code 0, msg ok and data
                // with id 7 give an object holding id 7 plus code, msg and data.
                return (T) merged(reply, data);
            }
            if (data instanceof JSONArray) {
                // A list data is returned as the JSONArray itself, without code or msg.
                return (T) data;
            }
            // For no data or a plain value, the observer gets the whole reply as a JSONObject.
            return (T) new JSONObject(reply);
        }
        if (type == String.class) {
            // A String result is never null: missing data becomes the empty string, and non-string
            // data its JSON text, e.g. data 5 becomes 5.
            if (data == null) {
                return (T) "";
            }
            return (T) (data instanceof String ? data : JSON.toJSONString(data));
        }
        // Model types without data get an empty value instead of null: an empty list for List
        // types, and a model with default fields otherwise.
        if (data == null) {
            // Checks the raw type of a parameterized type, which is List for the TypeReference
            // types above; a plain Class is never treated as a list.
            boolean list = type instanceof ParameterizedType
                    && List.class.isAssignableFrom((Class<?>) ((ParameterizedType) type).getRawType());
            return parse(list ? "[]" : "{}", type);
        }
        // Otherwise data is turned back into text and parsed into the target type, so fastjson and
        // a Gson retry both see the same input.
        return parse(JSON.toJSONString(data), type);
    }

    /**
     * JSON text as T with fastjson; a model fastjson cannot build (one without a no-argument
     * constructor, such as ScopeModel) is built with Gson from the same field names.
     */
    private static <T> T parse(String text, Type type) {
        try {
            // fastjson is tried first; only its JSONException leads to the Gson attempt, and any
            // other exception propagates unchanged.
            return JSON.parseObject(text, type);
        } catch (JSONException fastjsonFailed) {
            try {
                return new Gson().fromJson(text, type);
            } catch (JsonParseException gsonFailed) {
                // If Gson also fails, the original fastjson error is thrown, which execute maps to
                // code -1.
                throw fastjsonFailed;
            }
        }
    }

    /**
     * The reply's code, msg and data with the fields of an object data beside them (copies, so
     * that turning the result back into JSON text repeats no object).
     */
    private static JSONObject merged(JSONObject reply, Object data) {
        // The ordered JSONObject keeps the fields of data first and code, msg and data last when
        // turned into text.
        JSONObject out = new JSONObject(true);
        if (data instanceof JSONObject) {
            // Data fields named code, msg or data are then overwritten by the reply's own values
            // below; e.g. a data field code A1 is lost at the top level but kept under data.
            out.putAll(JSON.parseObject(JSON.toJSONString(data)));
        }
        out.put("code", reply.get("code"));
        out.put("msg", reply.get("msg"));
        // Non-object data (a list, a plain value or null) appears only here, under data.
        out.put("data", data);
        return out;
    }
}

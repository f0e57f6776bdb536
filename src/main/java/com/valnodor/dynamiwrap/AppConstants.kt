/*
 * Gathers the app's bundle keys, request values, CMS aliases, enums and server roots in one class,
 * with most members in its companion object. BaseUrls works out each server root on every call,
 * from the dynamiwrap.server system property or a fixed default. The image base URL is derived
 * from the funds root on each read. Many keys are aliases that return the same string as another
 * member, so a value written under one name is read back under any of its aliases. Top-level enums
 * and type aliases after the class give package-level names; some are the nested types and some
 * are separate ones.
 */
package com.valnodor.dynamiwrap

/**
 * App-wide keys, codes and URLs. Kotlin reads the members directly; Java reaches them as statics,
 * through `Companion`, `INSTANCE`, `instance` or `AppConstants.AppConstants`.
 */
class AppConstants {

    /**
     * Nested enums are reached as AppConstants.CardAction and so on. CardAction, InvestmentType,
     * OrderAction and OrderSource also get package-level names through the type aliases at the end
     * of the file.
     */
    enum class CardAction { SCHEME_DETAILS, TRANS_HISTORY, MORE, INVEST_MORE, REDEEM, SWP, SWITCH, STP }
    enum class InvestmentType { LUMPSUM, SIP, REDEEM_ONE_TIME, REDEEM_SWP, SWITCH, STP }
    /**
     * value holds the lowercase string for each constant, while name() still gives the uppercase
     * constant name, so code that needs the lowercase form must read value.
     */
    enum class OrderSource(val value: String) { UNIT_HOLDING("unit_holding"), PORTFOLIO("portfolio"), SCHEME_DETAIL("scheme_detail") }
    enum class OrderAction(val value: String) { REDEEM("redeem"), SWP("swp"), SIP_RESTART("sip"), STP("stp"), SWITCH("switch") }
    enum class OrderType { SIP }
    /**
     * Each page type carries a fixed Int, from 1 for MANDATE up to 10 for NFO, in declaration
     * order.
     */
    enum class PageType(val value: Int) { MANDATE(1), BANK_LIST(2), URL(3), INVEST_NOW(4), PORTFOLIO(5), HOLDINGS(6), MANAGE_SIP(7), INSURANCE(8), NON_KYC(9), NFO(10) }
    enum class MandateType(val value: String) { BILLER("B"), EMAIL("E"), E_NACH("N") }
    enum class MandateAction { DEFAULT, DELETE }
    enum class MenuAction { MF_INVEST_NOW, MF_MANAGE_SIP, MF_INSTA_PAY, MF_TRANSACTION, MF_UNIT_HOLDING, CALL_MY_FIN, DYNAMI, LOGOUT, TAX_SAVING }
    enum class DashboardSection { INVESTMENT, FUND_SCANNER }
    enum class FragmentType { FAVOURITE, FUND_SCANNER, TEXT_SEARCH, TRANSACTION }
    enum class LoginType { DYNAMI }
    enum class SipAction { CANCEL_SIP, RESTART_SIP }
    enum class OrderStatus { SUCCESS, INSUFFICIENT }
    /**
     * Kotlin's valueOf is case-sensitive, so this enum parses "ACTIVE" and "Cancelled" exactly as
     * written and throws IllegalArgumentException for other spellings such as "CANCELLED".
     */
    enum class OrderStatus2 { ACTIVE, Cancelled }
    enum class Environment(val value: String) { PRODUCTION("PROD") }

    /** Server roots: `<dynamiwrap.server>v2/`, `auth/`, `trading/` when the system property is set. */
    object BaseUrls {
        /**
         * Returns the system property with local appended when dynamiwrap.server is set, else
         * real. No separator is added, so the property must end in a slash: a property "S/" gives
         * "S/v2/" for the funds root, while "S" would give "Sv2/". The property is read again on
         * every call.
         */
        private fun url(local: String, real: String) = System.getProperty("dynamiwrap.server")?.plus(local) ?: real
        @JvmStatic fun getMfUrl() = url("v2/", "https://funds.broker.example/v2/")
        @JvmStatic fun getAuthUrl() = url("auth/", "https://auth.broker.example/")
        @JvmStatic fun getTradingUrl() = url("trading/", "https://trading.broker.example/")
    }

    object keys {
        fun positionKey() = "position"
        fun schemeKey() = "scheme"
    }

    companion object {
        @JvmField val INSTANCE = this
        @JvmField val instance = this
        @JvmField val AppConstants = this

        /**
         * These delegate to BaseUrls on every call, so a change to the system property shows up on
         * the next call.
         */
        fun getPrimaryUrl() = BaseUrls.getMfUrl()
        fun getSecondaryUrl() = BaseUrls.getAuthUrl()
        fun getTertiaryUrl() = BaseUrls.getTradingUrl()

        // bundle keys
        const val BANK_DETAIL = "bank_detail"
        const val MANDATE_ID = "mandate_id"
        const val ORDER_TYPE = "order_type"
        const val ORDER_REFERENCE = "order_reference"
        const val INVESTMENT_TYPE = "investment_type"
        const val ORDER_FROM = "order_from"
        const val ORDER_TYPE_ALLOWED = "order_allowed"
        const val SCHEME_DETAIL = "scheme_order"
        const val PLACE_ORDER_POST = "order_detail"
        const val TAB_POSITION = "tab_position"
        const val ARG_CAT = "category"
        const val ARG_SUB_CAT = "sub_category"
        const val ARG_SOURCE = "source"
        const val ARG_SORT_BY = "sort_by"
        /**
         * investmentTypeExtra and many members below return the same string as the constant they
         * name (HOLDING_DATA is "scheme_order", like SCHEME_DETAIL). A bundle written with one can
         * be read with the other, and changing a base constant changes every alias.
         */
        const val investmentTypeExtra = INVESTMENT_TYPE
        const val pageTypeKey = "page_type"
        /**
         * Plain vals, unlike const vals, are reached from Java through getters on the companion,
         * such as Companion.getBSE_TOKEN_NO(), rather than as compile-time constants.
         */
        val BSE_TOKEN_NO = "bse_token_no"
        val SELECTED_YEAR = "selected_year"
        val HOLDING_DATA = SCHEME_DETAIL
        val orderDetailKey = PLACE_ORDER_POST
        val pageTypeExtraKey = pageTypeKey
        val feedOrderIdKey = "feed_order_id"
        val amountKey = "amount"
        val pageKey = "page"
        val messageKey = "message"
        val searchTypeKey = "search_type"
        val webUrlKey = "web_url"
        val webTitleKey = "web_title"
        val listTypeKey = "list_type"
        val itemKey = "item"
        val keyCategory = ARG_CAT
        val keySubCategory = ARG_SUB_CAT
        val keyIndex = "index"
        val keySource = ARG_SOURCE
        val minInvKey = "min_investment"
        fun bankDataKey() = BANK_DETAIL
        fun mandateIdKey() = MANDATE_ID
        /**
         * categoryArgKey returns "index", the value of keyIndex, whereas categoryKey and
         * getCategoryKey return "category".
         */
        fun categoryArgKey() = keyIndex
        fun categoryKey() = ARG_CAT
        fun getCategoryKey() = ARG_CAT
        fun subcategoryKey() = ARG_SUB_CAT
        fun subCategoryKey() = ARG_SUB_CAT
        fun getSubCategoryKey() = ARG_SUB_CAT
        fun minInvestmentKey() = minInvKey
        fun getMinInvestmentKey() = minInvKey
        fun optionCodeKey() = "option_code"
        fun getOptionCodeKey() = optionCodeKey()
        fun sortOptionKey() = ARG_SORT_BY
        fun sortKey() = ARG_SORT_BY
        fun getSortKey() = ARG_SORT_BY
        fun sourceKey() = ARG_SOURCE
        fun selectedIdKey() = "selected_id"
        /**
         * clientIdKey and getUserIdKey both give "user_id".
         */
        fun clientIdKey() = getUserIdKey()
        fun loginDataKey() = "login_data"
        fun getUserIdKey() = "user_id"
        fun yearKey() = SELECTED_YEAR
        fun getBseTokenKey() = BSE_TOKEN_NO
        fun schemeCodeKey() = BSE_TOKEN_NO
        @JvmStatic fun getSchemeIdKey() = "scheme_id"
        fun schemeOrderKey() = SCHEME_DETAIL
        fun getSchemeOrderKey() = SCHEME_DETAIL
        fun orderAllowedKey() = ORDER_TYPE_ALLOWED
        fun getOrderAllowedKey() = ORDER_TYPE_ALLOWED
        fun getAllowedModelKey() = ORDER_TYPE_ALLOWED
        fun investmentTypeKey() = INVESTMENT_TYPE
        fun getInvestmentTypeKey() = INVESTMENT_TYPE
        fun orderSourceKey() = ORDER_FROM
        fun getOrderSourceKey() = ORDER_FROM
        fun getSourceKey() = ORDER_FROM
        val fcmTokenKey = "deviceRegId"

        // values
        const val SORT_ASCENDING = "asc"
        const val SORT_DESCENDING = "desc"
        const val SORT_BY_MIN_INVEST = "minimumInvestment"
        const val SORT_OPEN_DATE = "openDate"
        const val SORT_CLOSE_DATE = "closeDate"
        const val SOURCE_NFO = "nfo"
        fun nfoSource() = SOURCE_NFO
        val sourceSearch = "search"
        val searchTypeValue = "category"
        /**
         * Sort values name the field to sort on: "returns", "minimumInvestment" or "fundSize".
         * primarySortValue gives the first and defaultSortValue the second.
         */
        fun returnsSortKey() = "returns"
        fun minInvestmentSortKey() = SORT_BY_MIN_INVEST
        fun fundSizeSortKey() = "fundSize"
        fun primarySortValue() = returnsSortKey()
        fun getPrimarySortValue() = returnsSortKey()
        fun defaultSortValue() = SORT_BY_MIN_INVEST
        fun getDefaultSortValue() = SORT_BY_MIN_INVEST
        val sortAscValue = returnsSortKey()
        val sortDescValue = SORT_BY_MIN_INVEST
        val allCategory = "All"
        fun taxSavingOptionCode() = "Z"
        fun clientType() = 10
        val cmotsSchemeFilter @JvmStatic get() = "desc"
        val cmotsPlanFilter @JvmStatic get() = "return"
        val default @JvmStatic get() = "3Y"

        const val LUMPSUM_TRANS_TYPE = "lumpsum"
        const val SIP_TRANS_TYPE = "sip"
        const val ORDER_TYPE_REDEEM = "redeem"
        const val ORDER_TYPE_SWP = "swp"
        const val unitOrderType = "switch"
        const val stpOrderMode = "stp"
        /**
         * DEFAULT_ORDER_SOURCE and appSource are const aliases of this value, "BSE".
         */
        const val ORDER_TYPE_NONE = "BSE"
        const val DEFAULT_ORDER_SOURCE = ORDER_TYPE_NONE
        const val appSource = ORDER_TYPE_NONE
        const val exchangeCode = ""
        const val ORDER_CHANNEL = "Android"
        const val PAYMENT_DEFAULT_A = ORDER_CHANNEL
        const val PAYMENT_DEFAULT_B = "app"
        const val channelCode = ORDER_CHANNEL
        const val sourceCode = PAYMENT_DEFAULT_B
        const val LOGGED_USER_ID = ""
        const val LOGGED_MOBILE_NO = ""
        const val APP_VERSION = "1.4.2"
        const val PLATFORM_TYPE = ORDER_CHANNEL
        fun getDeviceType() = ORDER_CHANNEL
        fun deviceId() = ORDER_CHANNEL
        val requestSource = ORDER_CHANNEL
        /**
         * requestChannel and watchlistSource carry the app version string, while requestSource and
         * watchlistAction carry "Android".
         */
        val requestChannel = APP_VERSION
        val watchlistAction = ORDER_CHANNEL
        val watchlistSource = APP_VERSION
        val defaultProfileName = "Default"
        val orderType = "mfd"
        val netBankOrderType = "mfi"
        val clientId = "payment"
        val bankOrigin = MANDATE_ID
        fun bankRadioOrigin() = clientId
        /**
         * The pattern accepts five uppercase letters, four digits and one uppercase letter, for
         * example "ABCDE1234F". It has no anchors, so a find-style match would also accept longer
         * text that contains such a run; only a whole-string match limits it to ten characters.
         */
        fun getPanRegex() = "[A-Z]{5}[0-9]{4}[A-Z]"
        val tradingAppPackageName = "com.valnodor.trader"
        val timeoutErrorMessage = "Server connection failure, please try again"

        // CMS aliases
        val investedCmsAlias @JvmStatic get() = "invested"
        val notInvestedCmsAlias @JvmStatic get() = "not-invested"
        val dashboardBottomCmsAlias @JvmStatic get() = "dashboard-bottom"
        val defaultCmsAlias @JvmStatic get() = "invest-now"
        val primaryFieldsetAlias @JvmStatic get() = "amc-icons"
        val secondaryFieldsetAlias @JvmStatic get() = "bank-icons"
        val bannerCmsAlias @JvmStatic get() = "fund-scanner"
        fun cmsContentId() = "smart-search"

        // images: the CMS gives paths from the funds host's root ("/media/...")
        val imageBaseUrl @JvmStatic get() = BaseUrls.getMfUrl().substringBefore("/v2/")
        /**
         * Each getter and function from here to the end of the companion returns imageBaseUrl, so
         * AMC and bank icons share the funds host root.
         */
        fun imageBaseUrl() = imageBaseUrl
        val amcIconUrlPrefix @JvmStatic get() = imageBaseUrl
        fun getIconBaseUrl() = imageBaseUrl
        val ICON_BASE_URL get() = imageBaseUrl
        val BANK_ICON_URL get() = imageBaseUrl
        val amcIconBaseUrl get() = imageBaseUrl
        val settings get() = imageBaseUrl
        fun bankIconBaseUrl() = imageBaseUrl
    }
}

/**
 * These top-level enums sit beside the nested ones. DashboardSection, SipAction and MandateType
 * repeat the nested constants but are separate types, and FragmentType and LoginType have
 * different constants. Inside AppConstants an unqualified name resolves to the nested enum.
 */
enum class BannerType { InvestNowCenter, Invested, NotInvested, DashBoardTop, DashBoardBottom }
enum class DashboardSection { INVESTMENT, FUND_SCANNER }
enum class FragmentType { HOME_FUNDS, MANAGE_SIP, SECTORS, TEXT_SEARCH }
enum class LoginType { MOBILE, EMAIL, G_MAIL, FACEBOOK, CLIENT_ID }
/**
 * code() returns value, the one-letter mandate code.
 */
enum class MandateType(val value: String) { BILLER("B"), EMAIL("E"), E_NACH("N"); fun code() = value }
enum class SipAction { CANCEL_SIP, RESTART_SIP }
/**
 * These aliases make the package-level names the very same types as the nested enums, unlike the
 * separate enums above.
 */
typealias CardAction = AppConstants.CardAction
typealias InvestmentType = AppConstants.InvestmentType
typealias OrderAction = AppConstants.OrderAction
typealias OrderSource = AppConstants.OrderSource

/*
 * Stand-in for the servers the app talks to, which cannot be had here (test scope, not part of the
 * app): the merchant back end, the GAC gateway (OAuth token, PGP register, see GacGateway), and
 * the data the Firestore and Realtime Database stand-ins in stubs/android read.
 * One JDK HttpServer on 127.0.0.1; all state lives in memory, loaded fresh from backend-data.json
 * (beside this file) at each start. Paths are those of ApiAppController (under /prod/) and
 * ApiClient (under /gac/); answers are HTTP 200 JSON in the envelope ResponseMapper reads:
 * responseCode "000" on success, otherwise a code the screens branch on and responseDesc.
 * Start it with main(port) or, in tests, start() on a free port: both point the app's base URL
 * settings at it. OTPs are "sent" by printing them (and by otpFor(mobileNo) in tests).
 */
package standin

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.random.Random

class BackendStandIn private constructor(private val server: HttpServer, dataFile: File) {

    val baseUrl = "http://127.0.0.1:${server.address.port}/"
    val bizBaseUrl = baseUrl + "prod/"
    val gacBaseUrl = baseUrl + "gac/"
    val firebaseBaseUrl = baseUrl + "firebase/"

    private val data: BackendData = Gson().fromJson(dataFile.readText(), BackendData::class.java).also { it.settle() }
    private val gateway = GacGateway(File(dataFile.parentFile, "gac-secret.gpg"), File(dataFile.parentFile, "app-public.gpg"))
    private val otps = HashMap<String, Otp>()
    private val verifications = HashMap<String, Verification>()
    private val sessions = HashMap<String, Session>()

    /** Each request as "METHOD path?query", in the order they came (tests read it). */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    init {
        server.createContext("/") { exchange ->
            try {
                serve(exchange)
            } catch (e: Exception) {
                e.printStackTrace()
                exchange.reply(500, "{}")
            } finally {
                exchange.close()
            }
        }
    }

    /** The OTP text the last SMS to this number would carry ("PREFIX-123456"), or null. */
    fun otpFor(mobileNo: String): String? = otps[local(mobileNo)]?.let { "${it.prefix}-${it.code}" }

    /** The shop registered on this number, or null. */
    fun merchantOf(mobileNo: String): Merchant? = accountOf(mobileNo)?.merchant

    fun stop() = server.stop(0)

    private fun serve(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.removePrefix("/")
        val method = exchange.requestMethod
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        requests.add("$method $path?${exchange.requestURI.rawQuery}")
        when {
            path.startsWith("prod/images/") && method == "GET" ->
                data.images[path.removePrefix("prod/images/")]?.let { exchange.reply(200, Base64.getMimeDecoder().decode(it), "image/jpeg") }
                    ?: exchange.reply(404, ByteArray(0), "text/plain")
            path.startsWith("prod/") -> {
                val answer = try {
                    biz(method, path.removePrefix("prod/"), exchange, body)?.apply { addProperty("responseCode", "000"); addProperty("responseDesc", "Success") }
                } catch (refusal: Refusal) {
                    JsonObject().apply { addProperty("responseCode", refusal.code); addProperty("responseDesc", refusal.message) }
                }
                if (answer == null) exchange.reply(404, "{}") else exchange.reply(200, GSON.toJson(answer))
            }
            path.startsWith("gac/") -> gateway.serve(exchange, path.removePrefix("gac/"), body)
            // A whole collection goes out as one object keyed by document id, with none of
            // Firestore's queries, limits or paging.
            path.startsWith("firebase/firestore/") && method == "GET" ->
                exchange.reply(200, GSON.toJson(withImageUrls(data.firestore[path.removePrefix("firebase/firestore/")]?.let { sortedDocuments(it) } ?: JsonObject())))
            path.startsWith("firebase/database/") && method == "GET" ->
                exchange.reply(200, GSON.toJson(withImageUrls(path.removePrefix("firebase/database/").split("/").filter { it.isNotEmpty() }
                    .fold<String, JsonElement?>(data.realtimeDatabase) { node, key -> (node as? JsonObject)?.get(key) } ?: JsonNull.INSTANCE)))
            else -> exchange.reply(404, "{}")
        }
    }

    /** The back end's paths; null for an unknown one (HTTP 404). */
    private fun biz(method: String, path: String, exchange: HttpExchange, text: String): JsonObject? {
        val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        val query = formFields(exchange.requestURI.rawQuery)
        return when ("$method $path") {
            "POST otp/generate" -> generateOtp(body.str("mobileNo"))
            "POST otp/verify" -> verifyOtp(body)
            "POST login/verify-mobile" -> JsonObject().also { verifyMobile(body) }
            "POST login" -> login(body)
            "POST customer/verify" -> JsonObject().also { verifyCustomer(body) }
            "POST passcode/set" -> JsonObject().also { setPasscode(body) }
            "POST passcode/reset" -> JsonObject().also { resetPasscode(body) }
            "POST register" -> JsonObject().also { register(body) }
            "GET merchant/categories" -> JsonObject().apply { add("merchantCategories", withImageUrls(GSON.toJsonTree(data.merchantCategories))) }
            "GET terms" -> JsonObject().apply { add("resources", JsonArray().apply { sortedDocuments(data.firestore["TermsAndCondition"] ?: JsonObject()).entrySet().forEach { add(it.value) } }) }
            else -> authorized(method, path, body, query, caller(exchange))
        }
    }

    /** Paths that need the login token in the Authorization header. */
    private fun authorized(method: String, path: String, body: JsonObject, query: Map<String, String>, account: Account): JsonObject? {
        return when {
            method == "POST" && path == "wallet/detail" -> wallet(account.own(body.str("customerId")))
            method == "POST" && path == "passcode/verify" -> JsonObject().also { checkPasscode(account, body.str("passcode")) }
            method == "POST" && path == "passcode/change" -> JsonObject().also {
                account.own(body.str("customerId"))
                checkPasscode(account, body.str("oldPasscode"))
                account.passcode = body.str("newPasscode")
            }
            method == "GET" && path == "merchant/profile" -> profile(account.merchant ?: throw Refusal("E04", "No merchant profile"))
            method == "POST" && path == "merchant/profile/update" -> JsonObject().also { updateProfile(account, body) }
            method == "POST" && path == "merchant/profile/image" -> JsonObject().also {
                val merchant = account.own(body.str("customerId")).merchant ?: throw Refusal("E04", "No merchant profile")
                merchant.logoStatusId = storeImage("logo-${merchant.merchantId}", body.str("image"), merchant.logoStatusId)
            }
            method == "POST" && path == "merchant/profile/register" -> JsonObject().also { registerProfile(account, body) }
            method == "POST" && path == "transaction/history" -> history(account, body)
            method == "POST" && (path == "transaction/detail" || path == "transaction/detail/scan") ->
                detail(transactionOf(account, body.str("transactionId").toLongOrNull()))
            method == "POST" && path == "transaction/refund" -> refund(account, transactionOf(account, body.get("transactionId")?.asLong))
            method == "POST" && path.startsWith("qr/") -> openTransaction(account, URLDecoder.decode(path.removePrefix("qr/"), "UTF-8"), body)
            method == "GET" && path == "messages/list" -> messages(account, query["pageNo"]?.toIntOrNull() ?: 1, query["pageSize"]?.toIntOrNull() ?: 10)
            method == "GET" && path == "messages/unread-count" ->
                JsonObject().apply { addProperty("count", account.messages.count { !it.isRead }.toString()) }
            method == "GET" && (path.startsWith("messages/detail/") || path.startsWith("messages/notification/")) ->
                message(account, path.substringAfterLast("/").toLongOrNull())
            method == "DELETE" && path.startsWith("messages/detail/") ->
                JsonObject().also { account.messages.remove(messageOf(account, path.substringAfterLast("/").toLongOrNull())) }
            method == "POST" && path == "messages/delete" -> JsonObject().also { account.messages.removeAll(messagesOf(account, body)) }
            method == "POST" && path == "messages/read" -> JsonObject().also { messagesOf(account, body).forEach { it.isRead = true } }
            method == "POST" && path == "messages/unread" -> JsonObject().also { messagesOf(account, body).forEach { it.isRead = false } }
            else -> null
        }
    }

    // ---- accounts, OTP, passcodes

    private fun accountOf(mobileNo: String) = data.accounts.firstOrNull { local(it.mobileNo) == local(mobileNo) }

    private fun known(mobileNo: String) = accountOf(mobileNo) ?: throw Refusal("R01", "This mobile number is not registered")

    private fun Account.usable(): Account {
        when (status) {
            "suspended" -> throw Refusal("R12", "This account is suspended")
            "locked" -> throw Refusal("R06", "This account is locked after too many wrong passcodes")
        }
        if (passcode == null) throw Refusal("R04", "No passcode has been set for this account")
        return this
    }

    /** The account of the login token the request carries. */
    private fun caller(exchange: HttpExchange): Account {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val session = sessions[token] ?: throw Refusal("A01", "Invalid access token")
        if (System.currentTimeMillis() - session.issuedAt > TOKEN_LIFETIME_MS) {
            sessions.remove(token)
            throw Refusal("A02", "Access token expired")
        }
        val account = known(session.mobileNo)
        if (account.status != "active") throw Refusal("A03", "Unauthorized")
        return account
    }

    /** The caller may only act on its own customer id. */
    private fun Account.own(customerId: String): Account {
        if (customerId != this.customerId) throw Refusal("A03", "Unauthorized")
        return this
    }

    private fun generateOtp(mobileNo: String): JsonObject {
        if (local(mobileNo).length < 9) throw Refusal("E01", "Invalid mobile number")
        val otp = Otp((1..4).map { 'A' + Random.nextInt(26) }.joinToString(""), "%06d".format(Locale.US, Random.nextInt(1_000_000)), System.currentTimeMillis())
        otps[local(mobileNo)] = otp
        println("[stand-in] OTP for ${local(mobileNo)}: ${otp.prefix}-${otp.code}")
        return JsonObject().apply { addProperty("otpPrefix", otp.prefix) }
    }

    private fun verifyOtp(body: JsonObject): JsonObject {
        val mobile = local(body.str("mobileNo"))
        val otp = otps[mobile] ?: throw Refusal("O01", "No OTP was requested for this number")
        if (System.currentTimeMillis() - otp.issuedAt > OTP_LIFETIME_MS) {
            otps.remove(mobile)
            throw Refusal("O02", "The OTP has expired")
        }
        if (otp.prefix != body.str("otpPrefix") || otp.code != body.str("otp")) {
            if (++otp.failures >= MAX_FAILURES) otps.remove(mobile)
            throw Refusal("O01", "Invalid OTP")
        }
        otps.remove(mobile)
        val verification = Verification(UUID.randomUUID().toString(), System.currentTimeMillis())
        verifications[mobile] = verification
        return JsonObject().apply { addProperty("otpVerificationId", verification.id) }
    }

    /** A number whose OTP was verified lately (optionally with this verification id). */
    private fun verified(mobileNo: String, id: String? = null): Boolean {
        val verification = verifications[local(mobileNo)] ?: return false
        return System.currentTimeMillis() - verification.at <= VERIFICATION_LIFETIME_MS && (id == null || id == verification.id)
    }

    private fun verifyMobile(body: JsonObject) {
        val account = known(body.str("mobileNo")).usable()
        if (body.str("deviceId") !in account.devices) throw Refusal("R02", "This device is not registered; verify it by OTP")
    }

    private fun login(body: JsonObject): JsonObject {
        val mobile = body.str("mobileNo")
        val account = known(mobile).usable()
        val deviceId = body.str("deviceId")
        if (deviceId !in account.devices && !verified(mobile)) throw Refusal("R02", "This device is not registered; verify it by OTP")
        checkPasscode(account, body.str("passcode"))
        if (deviceId !in account.devices) {
            account.devices.add(deviceId)
            verifications.remove(local(mobile))
        }
        val token = UUID.randomUUID().toString()
        sessions[token] = Session(account.mobileNo, System.currentTimeMillis())
        val merchant = account.merchant
        return JsonObject().apply {
            addProperty("token", token)
            addProperty("customerId", account.customerId)
            addProperty("walletUniqueId", account.walletUniqueId)
            addProperty("userDefine1", account.userDefine1)
            addProperty("userDefine2", merchant?.workingDays?.let { days ->
                listOf(days.monday, days.tuesday, days.wednesday, days.thursday, days.friday, days.saturday, days.sunday)
                    .mapIndexedNotNull { i, open -> if (open) ((i + 1) % 7).toString() else null }.joinToString(",") +
                    "|" + hhmm(days.openingHour) + "," + hhmm(days.closingHour)
            })
            add("merchantInfo", JsonObject().apply {
                addProperty("merchantCategoryID", merchant?.categoryId)
                addProperty("merchantLogoApprovalStatusId", merchant?.logoStatusId)
                addProperty("merchantLogo", merchant?.let { imageUrl("logo-${it.merchantId}") })
                addProperty("businessLegalName", merchant?.businessLegalName)
                addProperty("merchantNameEN", merchant?.merchantNameEN)
                addProperty("merchantNameMM", merchant?.merchantNameMM)
            })
        }
    }

    /** A wrong passcode answers "999"; the third wrong one in a row locks the account (R06). */
    private fun checkPasscode(account: Account, passcode: String) {
        if (account.passcode == passcode) {
            account.failures = 0
            return
        }
        if (++account.failures >= MAX_FAILURES) {
            account.status = "locked"
            throw Refusal("R06", "This account is locked after too many wrong passcodes")
        }
        throw Refusal("999", "Wrong passcode")
    }

    private fun verifyCustomer(body: JsonObject) {
        val account = known(body.str("mobileNo"))
        val idNumber = body.str("IdNumber")
        if (idNumber.isBlank() || !(account.idNumber.equals(idNumber, true) || account.idNumber.equals("BIZ$idNumber", true))) {
            throw Refusal("U05", "The ID number does not match this account")
        }
    }

    /** Sets the first passcode of a number verified by OTP; a new number becomes an account. */
    private fun setPasscode(body: JsonObject) {
        val mobile = body.str("mobileNo")
        if (accountOf(mobile)?.status == "suspended") throw Refusal("R12", "This account is suspended")
        if (!verified(mobile)) throw Refusal("O03", "Verify this number by OTP first")
        val account = accountOf(mobile) ?: newAccount(mobile)
        account.passcode = body.str("passcode")
        if (body.str("deviceId") !in account.devices) account.devices.add(body.str("deviceId"))
        account.unlock()
    }

    private fun resetPasscode(body: JsonObject) {
        val mobile = body.str("mobileNo")
        val account = known(mobile)
        if (account.status == "suspended") throw Refusal("R12", "This account is suspended")
        if (!verified(mobile, body.str("otpVerificationId"))) throw Refusal("O03", "Verify this number by OTP first")
        account.passcode = body.str("newPasscode")
        account.unlock()
    }

    private fun Account.unlock() {
        failures = 0
        if (status == "locked") status = "active"
    }

    /** Registers a merchant on a number verified by OTP: a new account, or one without a shop yet. */
    private fun register(body: JsonObject) {
        val mobile = body.str("mobileNo")
        if (accountOf(mobile)?.merchant != null) throw Refusal("R05", "This mobile number is already registered")
        if (!verified(mobile)) throw Refusal("O03", "Verify this number by OTP first")
        val categoryId = knownCategory(body)
        val account = accountOf(mobile) ?: newAccount(mobile)
        val name = body.str("businessName")
        account.firstName = name
        account.fullName = name
        account.idNumber = body.str("idCardNumber")
        account.merchant = Merchant().apply {
            merchantId = "M${account.customerId}"
            businessName = name
            businessLegalName = name
            merchantNameEN = name
            merchantNameMM = name
            this.categoryId = categoryId
            email = body.str("email")
            personName = body.str("personName")
            shopAddress = body.str("address")
            city = body.str("city")
            postcode = body.str("postcode")
        }
    }

    private fun newAccount(mobile: String): Account {
        val id = (data.accounts.maxOfOrNull { it.customerId.toLong() } ?: 10000) + 1
        return Account().apply {
            mobileNo = local(mobile)
            customerId = id.toString()
            walletUniqueId = "WU$id"
            walletId = "10001%05d".format(Locale.US, id % 100000)
        }.also { data.accounts.add(it) }
    }

    // ---- merchant profile

    /** The merchant category id the request names; an unknown one is refused. */
    private fun knownCategory(body: JsonObject): Int {
        val id = body.get("merchantCategoryId")?.asInt ?: 0
        if (data.merchantCategories.none { it.id == id }) throw Refusal("E06", "Unknown merchant category")
        return id
    }

    private fun registerProfile(account: Account, body: JsonObject) {
        val categoryId = knownCategory(body)
        val merchant = account.merchant ?: Merchant().apply { merchantId = "M${account.customerId}" }
        merchant.apply {
            city = body.str("city")
            businessName = body.str("businessName")
            businessLegalName = body.str("businessLegalName")
            merchantNameEN = businessName
            shopAddress = body.str("shopAddress")
            email = body.str("email")
            this.categoryId = categoryId
        }
        account.merchant = merchant
        account.userDefine1 = "2"
    }

    private fun updateProfile(account: Account, body: JsonObject) {
        val merchant = account.merchant ?: throw Refusal("E04", "No merchant profile")
        val categoryId = knownCategory(body)
        merchant.businessName = body.str("businessName")
        merchant.merchantNameEN = merchant.businessName
        merchant.description = body.str("merchantDescription")
        merchant.categoryId = categoryId
        merchant.latitude = body.get("latitude")?.asDouble ?: 0.0
        merchant.longitude = body.get("longitude")?.asDouble ?: 0.0
        body.getAsJsonObject("getMerchantProfileWorkingDays")?.let { merchant.workingDays = GSON.fromJson(it, WorkingDays::class.java) }
        merchant.contacts = body.getAsJsonArray("contacts")?.map { GSON.fromJson(it, Contact::class.java) }?.toMutableList() ?: mutableListOf()
        merchant.logoStatusId = storeImage("logo-${merchant.merchantId}", body.str("logoImage"), merchant.logoStatusId)
        merchant.coverStatusId = storeImage("cover-${merchant.merchantId}", body.str("coverImage"), merchant.coverStatusId)
    }

    /** A new image waits for approval (status 1); no image leaves the status as it was. */
    private fun storeImage(name: String, base64: String, status: Int?): Int? {
        if (base64.isBlank()) return status
        data.images[name] = base64
        return 1
    }

    private fun imageUrl(name: String) = if (data.images.containsKey(name)) bizBaseUrl + "images/" + name else ""

    /** Image fields of the data file name a stored image; answers carry its URL on this server. */
    private fun withImageUrls(json: JsonElement): JsonElement = json.deepCopy().also { copy ->
        fun walk(e: JsonElement) {
            if (e is JsonArray) e.forEach(::walk)
            if (e is JsonObject) e.entrySet().forEach { (key, value) ->
                if (key in IMAGE_FIELDS && value.isJsonPrimitive) e.addProperty(key, imageUrl(value.asString)) else walk(value)
            }
        }
        walk(copy)
    }

    private fun profile(merchant: Merchant): JsonObject {
        val category = data.merchantCategories.firstOrNull { it.id == merchant.categoryId }
        return JsonObject().apply {
            addProperty("shakesAwarded", 0)
            addProperty("latitude", merchant.latitude)
            addProperty("longitude", merchant.longitude)
            add("merchantProfileWorkingDays", GSON.toJsonTree(merchant.workingDays ?: WorkingDays()))
            addProperty("businessName", merchant.businessName)
            addProperty("merchantId", merchant.merchantId)
            addProperty("merchantDescription", merchant.description)
            add("merchantCategory", JsonObject().apply {
                addProperty("merchantCategoryNameEN", category?.merchantCategoryNameEN.orEmpty())
                addProperty("merchantCategoryNameMM", category?.merchantCategoryNameMM.orEmpty())
            })
            addProperty("logoURL", imageUrl("logo-${merchant.merchantId}"))
            addProperty("isLogoApproved", merchant.logoStatusId == 2)
            addProperty("merchantLogoApprovalStatusId", merchant.logoStatusId)
            addProperty("merchantCoverImageApprovalStatusId", merchant.coverStatusId)
            addProperty("coverImageUrl", imageUrl("cover-${merchant.merchantId}"))
            addProperty("isCoverImageApproved", merchant.coverStatusId == 2)
            add("contacts", GSON.toJsonTree(merchant.contacts))
        }
    }

    // ---- wallet and transactions

    private fun wallet(account: Account) = JsonObject().apply {
        if (account.walletStatus != "active") throw Refusal("999", "This wallet is inactive")
        addProperty("availableBalance", "%.2f".format(Locale.US, account.balance))
        addProperty("firstName", account.firstName)
        addProperty("walletId", account.walletId)
    }

    private fun Transaction.involves(account: Account) = sender.walletId == account.walletId || receiver.walletId == account.walletId

    private fun transactionOf(account: Account, id: Long?) =
        data.transactions.firstOrNull { it.id == id && it.involves(account) } ?: throw Refusal("E04", "Transaction not found")

    private fun history(account: Account, body: JsonObject): JsonObject {
        if (body.str("walletUniqueId") != account.walletUniqueId) throw Refusal("A03", "Unauthorized")
        val yearMonth = body.str("yearMonth")
        val page = body.str("page").toIntOrNull() ?: 1
        val month = "${yearMonth.take(4)}-${yearMonth.drop(4)}"
        val all = data.transactions.filter { it.involves(account) && it.timeStamp.startsWith(month) }
            .sortedWith(compareByDescending<Transaction> { it.timeStamp }.thenByDescending { it.id })
        val items = all.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
        if (items.isEmpty()) throw Refusal("E08", "No record found")
        return JsonObject().apply {
            add("transactionHistoryList", JsonArray().apply { items.forEach { add(historyItem(it)) } })
            add("pageInfo", JsonObject().apply {
                addProperty("page", page)
                addProperty("pageSize", PAGE_SIZE)
                addProperty("totalRecords", all.size)
            })
        }
    }

    private fun historyItem(t: Transaction) = JsonObject().apply {
        addProperty("transactionId", t.id)
        addProperty("senderWalletId", t.sender.walletId)
        addProperty("senderCardId", 0)
        addProperty("senderCardNo", t.sender.cardNo)
        addProperty("senderFullName", t.sender.fullName)
        addProperty("receiverWalletId", t.receiver.walletId)
        addProperty("ReceiverCardId", 0)
        addProperty("receiverCardNo", t.receiver.cardNo)
        addProperty("receiverFullName", t.receiver.fullName)
        addProperty("merchantId", data.accounts.firstOrNull { it.walletId == t.receiver.walletId }?.merchant?.merchantId.orEmpty())
        addProperty("merchantName", t.receiver.fullName)
        addProperty("timeStamp", t.timeStamp)
        addProperty("transactionTypeId", t.typeId)
        addProperty("transactionType", t.type)
        addProperty("transactionStatusId", STATUS_IDS[t.status] ?: 0)
        addProperty("transactionStatus", t.status)
        addProperty("amount", t.amount)
        addProperty("currencyCode", "MMK")
        addProperty("fee", t.fee)
        addProperty("cardholderAmount", t.amount)
        addProperty("settledAmount", t.amount - t.fee)
        addProperty("isRead", "1")
        addProperty("tranChannel", t.channel)
        addProperty("note", t.note)
    }

    private fun detail(t: Transaction) = JsonObject().apply {
        addProperty("transactionId", t.id.toString())
        addProperty("transactionTypeId", t.typeId.toString())
        addProperty("transactionType", t.type)
        addProperty("transactionStatus", t.status)
        addProperty("amount", money(t.amount))
        addProperty("fee", money(t.fee))
        addProperty("timeStamp", t.timeStamp)
        addProperty("senderFullName", t.sender.fullName)
        addProperty("senderMobileNo", t.sender.mobileNo)
        addProperty("receiverFullName", t.receiver.fullName)
        addProperty("receiverMobileNo", t.receiver.mobileNo)
        addProperty("tranChannel", t.channel)
        addProperty("note", t.note)
    }

    /** A received QR payment (type 6) younger than 90 days may be refunded once, as a new transaction. */
    private fun refund(account: Account, original: Transaction): JsonObject {
        if (original.typeId != TYPE_QR_PAYMENT || original.receiver.walletId != account.walletId) throw Refusal("E36", "This transaction cannot be refunded")
        if (original.refundedBy != null) throw Refusal("E37", "Transaction already refunded")
        if (System.currentTimeMillis() - parseTime(original.timeStamp) >= REFUND_WINDOW_MS) throw Refusal("E38", "The refund period has ended")
        if (account.balance < original.amount) throw Refusal("E10", "Insufficient balance")
        val refund = Transaction().apply {
            id = nextTransactionId()
            typeId = TYPE_REFUND
            type = "Refund"
            status = "Success"
            amount = original.amount
            timeStamp = formatTime(System.currentTimeMillis())
            sender = original.receiver
            receiver = original.sender
            channel = "Merchant App"
            note = "Refund of transaction ${original.id}"
        }
        data.transactions.add(refund)
        original.refundedBy = refund.id
        original.status = "Refunded"
        account.balance -= refund.amount
        return JsonObject().apply {
            addProperty("transactionId", refund.id.toString())
            addProperty("amount", money(refund.amount))
            addProperty("fee", money(refund.fee))
            addProperty("transactionDate", refund.timeStamp)
            addProperty("senderFullName", refund.sender.fullName)
            addProperty("senderMobileNo", refund.sender.mobileNo)
            addProperty("receiverFullName", refund.receiver.fullName)
            addProperty("receiverMobileNo", refund.receiver.mobileNo)
            addProperty("note", refund.note)
        }
    }

    /** A payer's QR (its text is the path) pays the amount into the receiver's wallet. */
    private fun openTransaction(account: Account, qr: String, body: JsonObject): JsonObject {
        val payer = data.payers[qr] ?: throw Refusal("E05", "Unknown QR code")
        val receiver = known(body.str("receiverMobileNo"))
        if (receiver !== account) throw Refusal("A03", "Unauthorized")
        val amount = body.str("amount").replace(",", "").toDoubleOrNull()?.takeIf { it > 0 } ?: throw Refusal("E02", "Invalid amount")
        val payment = Transaction().apply {
            id = nextTransactionId()
            typeId = TYPE_QR_PAYMENT
            type = "QR Payment"
            status = "Success"
            this.amount = amount
            timeStamp = formatTime(System.currentTimeMillis())
            sender = payer
            this.receiver = Party().apply {
                walletId = receiver.walletId
                fullName = receiver.merchant?.businessName ?: receiver.fullName
                mobileNo = receiver.mobileNo
            }
            channel = "QR"
        }
        data.transactions.add(payment)
        receiver.balance += amount
        return JsonObject().apply { addProperty("transactionId", payment.id.toString()) }
    }

    private fun nextTransactionId() = (data.transactions.maxOfOrNull { it.id } ?: 0) + 1

    // ---- messages

    private fun messageOf(account: Account, id: Long?) = account.messages.firstOrNull { it.id == id } ?: throw Refusal("E04", "Message not found")

    private fun messagesOf(account: Account, body: JsonObject): List<Message> {
        val ids = body.getAsJsonArray("ids")?.map { it.asLong }.orEmpty()
        return ids.map { messageOf(account, it) }
    }

    private fun messages(account: Account, pageNo: Int, pageSize: Int): JsonObject {
        val page = account.messages.sortedByDescending { it.publishDate }.drop((pageNo - 1) * pageSize).take(pageSize)
        if (page.isEmpty()) throw Refusal("E08", "No record found")
        return JsonObject().apply {
            add("items", JsonArray().apply {
                page.forEach { m ->
                    add(JsonObject().apply {
                        addProperty("id", m.id)
                        addProperty("title", m.title)
                        addProperty("content", m.content)
                        addProperty("isRead", m.isRead)
                        addProperty("imageUrl", m.imageUrl)
                        addProperty("publishDate", m.publishDate)
                    })
                }
            })
        }
    }

    /** Opening a message marks it read. */
    private fun message(account: Account, id: Long?): JsonObject {
        val message = messageOf(account, id)
        message.isRead = true
        return JsonObject().apply {
            add("message", JsonObject().apply {
                addProperty("id", message.id)
                addProperty("title", message.title)
                add("contents", GSON.toJsonTree(message.contents))
            })
        }
    }

    companion object {
        private val IMAGE_FIELDS = setOf("image_path", "merchantCategoryLogo")
        const val BIZ_BASE_URL = "mspshop.bizBaseUrl"
        const val GAC_BASE_URL = "mspshop.gacBaseUrl"
        const val FIREBASE_BASE_URL = "mspshop.firebaseBaseUrl"
        private val GSON: Gson = GsonBuilder().serializeNulls().create()
        private const val PAGE_SIZE = 10
        private const val MAX_FAILURES = 3
        private const val TYPE_REFUND = 5
        private const val TYPE_QR_PAYMENT = 6
        private val STATUS_IDS = mapOf("Success" to 1, "Failed" to 2, "Refunded" to 3)
        private const val OTP_LIFETIME_MS = 5 * 60_000L
        private const val VERIFICATION_LIFETIME_MS = 15 * 60_000L
        private const val TOKEN_LIFETIME_MS = 60 * 60_000L
        private const val REFUND_WINDOW_MS = 90 * 24 * 3_600_000L

        /**
         * Starts a stand-in with fresh state on the port (0: any free one) and points the app's
         * base URL settings at it.
         */
        fun start(port: Int = 0): BackendStandIn {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val standIn = BackendStandIn(server, File("stubs/backend/standin/backend-data.json"))
            server.start()
            System.setProperty(BIZ_BASE_URL, standIn.bizBaseUrl)
            System.setProperty(GAC_BASE_URL, standIn.gacBaseUrl)
            System.setProperty(FIREBASE_BASE_URL, standIn.firebaseBaseUrl)
            return standIn
        }

        /** Start command: the port as argument (default 8080); runs until the process ends. */
        @JvmStatic
        fun main(args: Array<String>) {
            val standIn = start(args.firstOrNull()?.toInt() ?: 8080)
            println("[stand-in] back end:      ${standIn.bizBaseUrl}")
            println("[stand-in] GAC gateway:   ${standIn.gacBaseUrl}")
            println("[stand-in] Firebase data: ${standIn.firebaseBaseUrl}")
        }

        /** A Myanmar mobile number in its local form ("+95 9 790" and "9790" give "09790"). */
        fun local(mobileNo: String): String {
            val digits = mobileNo.filter { it.isDigit() }
            val national = if (digits.startsWith("95") && digits.length >= 10) digits.substring(2) else digits
            return if (national.startsWith("0") || national.isEmpty()) national else "0$national"
        }

        /** The fields of a query string or form body ("a=1&b=x%20y"). */
        fun formFields(text: String?): Map<String, String> = text.orEmpty().split("&").filter { it.contains("=") }
            .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

        private fun JsonObject.str(key: String): String = get(key)?.takeIf { !it.isJsonNull }?.asString.orEmpty()

        private fun hhmm(time: Int) = "%02d:%02d".format(Locale.US, time / 100, time % 100)

        private fun money(amount: Double) = "%.2f".format(Locale.US, amount)

        private fun formatTime(millis: Long) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date(millis))

        private fun parseTime(text: String) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(text)!!.time

        /** Firestore hands out a collection's documents ordered by document id. */
        private fun sortedDocuments(collection: JsonObject) = JsonObject().apply {
            collection.entrySet().sortedBy { it.key }.forEach { add(it.key, it.value) }
        }

        fun HttpExchange.reply(status: Int, json: String) = reply(status, json.toByteArray(), "application/json; charset=utf-8")

        fun HttpExchange.reply(status: Int, bytes: ByteArray, type: String) {
            responseHeaders.set("Content-Type", type)
            sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            responseBody.write(bytes)
        }

        /** Places a seeded time ("monthsAgo", "day", "time") in the calendar, never after now. */
        internal fun seededTime(monthsAgo: Int, day: Int, time: String): String {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MONTH, -monthsAgo)
            val (h, m) = time.split(":").map { it.toInt() }
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), day, h, m, 0)
            return formatTime(minOf(calendar.timeInMillis, System.currentTimeMillis()))
        }
    }
}

/** A refusal the back end answers with its code in the envelope. */
class Refusal(val code: String, message: String) : Exception(message)

private class Otp(val prefix: String, val code: String, val issuedAt: Long) {
    var failures = 0
}

private class Verification(val id: String, val at: Long)

private class Session(val mobileNo: String, val issuedAt: Long)

// ---- the shape of backend-data.json (and the state it becomes)

class BackendData {
    var accounts = mutableListOf<Account>()
    var payers = HashMap<String, Party>()
    var transactions = mutableListOf<Transaction>()
    var merchantCategories = listOf<Category>()
    var images = HashMap<String, String>()
    var firestore = HashMap<String, JsonObject>()
    var realtimeDatabase = JsonObject()

    fun settle() = transactions.forEach { t ->
        if (t.timeStamp.isEmpty()) t.timeStamp = BackendStandIn.seededTime(t.monthsAgo, t.day, t.time)
    }
}

class Account {
    var mobileNo = ""
    var passcode: String? = null
    var devices = mutableListOf<String>()
    var status = "active"
    var walletStatus = "active"
    var failures = 0
    var userDefine1 = "2"
    var customerId = ""
    var walletUniqueId = ""
    var walletId = ""
    var firstName = ""
    var fullName = ""
    var idNumber = ""
    var balance = 0.0
    var merchant: Merchant? = null
    var messages = mutableListOf<Message>()
}

class Merchant {
    var merchantId = ""
    var businessName = ""
    var businessLegalName = ""
    var merchantNameEN = ""
    var merchantNameMM = ""
    var description = ""
    var categoryId = 0
    var city = ""
    var shopAddress = ""
    var email = ""
    var personName = ""
    var postcode = ""
    var latitude = 0.0
    var longitude = 0.0
    var workingDays: WorkingDays? = null
    var contacts = mutableListOf<Contact>()
    var logoStatusId: Int? = null
    var coverStatusId: Int? = null
}

class WorkingDays {
    var sunday = false
    var monday = false
    var tuesday = false
    var wednesday = false
    var thursday = false
    var friday = false
    var saturday = false
    var openingHour = 800
    var closingHour = 1700
}

class Contact {
    var contactTypeId = 0
    var value = ""
}

class Category {
    var id = 0
    var merchantCategoryNameEN = ""
    var merchantCategoryNameMM = ""
    var merchantCategoryLogo = ""
}

class Party {
    var walletId = ""
    var fullName = ""
    var mobileNo = ""
    var cardNo = ""
}

class Transaction {
    var id = 0L
    var typeId = 0
    var type = ""
    var status = ""
    var amount = 0.0
    var fee = 0.0
    var monthsAgo = 0
    var day = 1
    var time = "00:00"
    var timeStamp = ""
    var sender = Party()
    var receiver = Party()
    var channel = ""
    var note = ""
    var refundedBy: Long? = null
}

class Message {
    var id = 0L
    var title = ""
    var content = ""
    var isRead = false
    var imageUrl = ""
    var publishDate = ""
    var contents = listOf<Content>()
}

class Content {
    var locale = ""
    var contentHTML = ""
}

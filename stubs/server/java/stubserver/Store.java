package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in's state: read from the JSON data files on start, then kept in memory, so every start
 * begins from the data files again. Times in the data files are either absolute
 * ("yyyy-MM-dd HH:mm:ss") or relative to the start ("now", "now-3d", "now-3d 10:15", "now-2h"), so
 * that date filters such as "yesterday" keep finding data.
 */
final class Store {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    // ---------------------------------------------------------------- records

    static final class Question {
        int id;
        String title;
        String context;          // HTML, may hold <img src="{BASE}static/...">
        LocalDateTime addDate;
        LocalDateTime endDate;
        String status = "1";
        String price = "0.00";
        int askuserid;
        String askusername = "";
        Answer answer;           // best answer, or null
    }

    static final class Answer {
        int id;
        int userid;
        String username;
        String context;          // HTML
        LocalDateTime addDate;
    }

    static final class HotSearch {
        int id;
        int type;                // 1 opens question askid, 2 opens linkaddress
        int askid;
        String title;
        String linkaddress = ""; // relative to the base URL unless it starts with http
        String createname = "";
        LocalDateTime createtime;
        int isdel;
    }

    static final class Link {
        String name;
        String title;
        int type;
        String url;              // page path relative to the base URL, or a plain value (QQ number)
        String content;
        String remark;
    }

    static final class AgreementLink {
        String desc;
        String xieyifile;
        String xieyiname;
        String xieyipath;        // relative to the base URL
    }

    static final class Agreements {
        String title;
        String welcome;
        String content;
        String agreebuttontext;
        String disagreebuttontext;
        List<AgreementLink> linklist = new ArrayList<>();
    }

    static final class VipPlan {
        String viptype;
        String title;
        String days;
        String androidprice;
        String androidcostprice;
        String iosprice;
        String ioscostprice;
        String iospricecode = "";
        int isrecommand;
        String productName = "优题宝VIP会员";
    }

    static final class Site {
        String incomePercentage = "30";
        Map<String, Link> links = new LinkedHashMap<>();
        Agreements agreements;
        Link share;
        List<HotSearch> hotSearches = new ArrayList<>();
        List<VipPlan> vipPlans = new ArrayList<>();
        List<String> posters = new ArrayList<>();
        LocalDateTime postersTime;
    }

    static final class Version {
        int id;
        String version;
        int versioncode;
        String recent_force_version;
        int recent_force_versioncode;
        String Isforce = "0";
        String content = "";
        String updateurl = "";   // relative to the base URL unless it starts with http
        LocalDateTime createTime;
    }

    static final class User {
        int id;
        String accountno;
        String cellphone = "";
        String password = "";    // plain in the data file; md5 (lower-case hex) once loaded
        int referrerid;
        LocalDateTime registertime;
        int status = 1;
        String usertoken = "";
        int logincount;
        LocalDateTime logintime;
        int numberofphotos;
        int viewtimes;
        int isreceivenotice = 1;
        String phoneid = "";
    }

    static final class Partner {
        int id;
        int userid;
        LocalDateTime applicationtime;
        String auditstatus = "1";
        LocalDateTime audittime;
        String bank = "";        // bank name, e.g. 中国工商银行
        String bankname = "";    // card holder
        String bankno = "";
        int seniorpartnerid;
    }

    static final class Order {
        int id;
        String orderno;
        int userid;
        String viptype;
        String title;
        String productName = "优题宝VIP会员";
        int validDays;
        String price;
        String payprice = "0.00";
        int paypath;             // 1 Alipay, 2 WeChat
        int status;              // 0 unpaid, 1 paid
        LocalDateTime creatime;
        LocalDateTime paytime;
        int askid;
        int referrerid;
        int partnerid;           // partner (user id) credited with the income
        int seniorpartnerid;
        String tempusername = "";
        String temppassword = "";
        String userip = "";
    }

    static final class Withdrawal {
        int id;
        int userid;
        int amount;
        String bank;
        LocalDateTime applytime;
        int status;              // 0 under review, 1 paid out, 2 refused
        String review;
        String reviewexplanation;
        LocalDateTime reviewtime;
    }

    static final class News {
        int id;
        int userid;
        int level;               // 1 system, 2 partner
        int type;                // 1 opens the detail page, others expand in the list
        String title;
        String context;          // HTML allowed (shown as text in the list)
        LocalDateTime createtime;
        boolean read;
        boolean deleted;
    }

    static final class Collection {
        int id;
        int userid;
        int askid;
        String title;
        LocalDateTime collectiontime;
    }

    static final class Captcha {
        String code;
        LocalDateTime expires;
    }

    /** One income line: the partner's share of a paid order of a user they brought in. */
    static final class Income {
        String accountno;
        BigDecimal orderprice;
        String percentage;
        BigDecimal amount;
        LocalDateTime time;
    }

    private static final class Questions {
        int answerRecordsBase;
        List<Question> questions = new ArrayList<>();
    }

    private static final class Accounts {
        List<User> users = new ArrayList<>();
        List<Partner> partners = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<Withdrawal> withdrawals = new ArrayList<>();
        List<News> news = new ArrayList<>();
        List<Collection> collections = new ArrayList<>();
    }

    // ---------------------------------------------------------------- state

    final Site site;
    final Version version;
    final List<Question> questions;
    final List<User> users;
    final List<Partner> partners;
    final List<Order> orders;
    final List<Withdrawal> withdrawals;
    final List<News> news;
    final List<Collection> collections;
    /** Answer records made since start (searches that found something, best answers shown). */
    int answerRecords;
    final int answerRecordsBase;
    final Map<String, Captcha> loginCaptchas = new LinkedHashMap<>();
    final Map<String, Captcha> bindCaptchas = new LinkedHashMap<>();
    private int orderSeq;

    Store(Path dataDir, Path versionFile) throws IOException {
        Gson gson = gson();
        site = read(gson, dataDir.resolve("site.json"), Site.class);
        version = read(gson, versionFile, Version.class);
        Questions q = read(gson, dataDir.resolve("questions.json"), Questions.class);
        questions = q.questions;
        answerRecordsBase = q.answerRecordsBase;
        Accounts a = read(gson, dataDir.resolve("accounts.json"), Accounts.class);
        users = a.users;
        partners = a.partners;
        orders = a.orders;
        withdrawals = a.withdrawals;
        news = a.news;
        collections = a.collections;
        for (User u : users) {
            u.password = u.password == null || u.password.isEmpty() ? "" : Api.md5(u.password);
            if (u.cellphone == null) u.cellphone = "";
            // Seeded sessions do not survive a start: each login issues a new token.
            u.usertoken = "";
        }
    }

    static Gson gson() {
        return new GsonBuilder().registerTypeAdapter(LocalDateTime.class, new TimeAdapter()).create();
    }

    private static <T> T read(Gson gson, Path file, Class<T> type) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            T value = gson.fromJson(r, type);
            if (value == null) throw new IOException("empty data file " + file);
            return value;
        }
    }

    // ---------------------------------------------------------------- look-ups

    static String fmt(LocalDateTime t) {
        return t == null ? "" : TIME.format(t);
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    User user(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    User userByAccountOrPhone(String account) {
        for (User u : users) {
            if (u.accountno.equals(account) || (!u.cellphone.isEmpty() && u.cellphone.equals(account))) return u;
        }
        return null;
    }

    User userByPhone(String phone) {
        for (User u : users) if (!u.cellphone.isEmpty() && u.cellphone.equals(phone)) return u;
        return null;
    }

    User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users) if (token.equals(u.usertoken)) return u;
        return null;
    }

    Partner partner(int userid) {
        for (Partner p : partners) if (p.userid == userid) return p;
        return null;
    }

    Question question(int id) {
        for (Question q : questions) if (q.id == id) return q;
        return null;
    }

    Order order(int id) {
        for (Order o : orders) if (o.id == id) return o;
        return null;
    }

    VipPlan plan(String viptype) {
        for (VipPlan p : site.vipPlans) if (p.viptype.equals(viptype)) return p;
        return null;
    }

    int nextId(List<?> list) {
        int max = 0;
        for (Object o : list) {
            int id = o instanceof User ? ((User) o).id : o instanceof Partner ? ((Partner) o).id
                    : o instanceof Order ? ((Order) o).id : o instanceof Withdrawal ? ((Withdrawal) o).id
                    : o instanceof News ? ((News) o).id : o instanceof Collection ? ((Collection) o).id : 0;
            max = Math.max(max, id);
        }
        return max + 1;
    }

    String nextOrderNo(LocalDateTime now) {
        orderSeq = (orderSeq + 1) % 10000;
        return "YTB" + DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(now) + String.format("%04d", orderSeq);
    }

    // ---------------------------------------------------------------- derived figures

    /** End of the membership that the user's paid orders add up to, or null if never paid. */
    LocalDateTime memberEnd(User u) {
        List<Order> paid = new ArrayList<>();
        for (Order o : orders) if (o.userid == u.id && o.status == 1 && o.paytime != null) paid.add(o);
        paid.sort(Comparator.comparing(o -> o.paytime));
        LocalDateTime end = null;
        for (Order o : paid) {
            LocalDateTime start = end != null && end.isAfter(o.paytime) ? end : o.paytime;
            end = start.plusDays(o.validDays);
        }
        return end;
    }

    LocalDateTime memberStart(User u) {
        LocalDateTime first = null;
        for (Order o : orders) {
            if (o.userid == u.id && o.status == 1 && o.paytime != null && (first == null || o.paytime.isBefore(first))) {
                first = o.paytime;
            }
        }
        return first;
    }

    boolean isMember(User u) {
        LocalDateTime end = u == null ? null : memberEnd(u);
        return end != null && end.isAfter(LocalDateTime.now());
    }

    boolean isPartner(User u) {
        return u != null && partner(u.id) != null;
    }

    /** 普通用户, 会员, 合伙人 or 会员/合伙人, as the invited-users list shows it. */
    String userType(User u) {
        boolean m = isMember(u), p = isPartner(u);
        return m && p ? "会员/合伙人" : m ? "会员" : p ? "合伙人" : "普通用户";
    }

    List<User> invited(int userid) {
        List<User> list = new ArrayList<>();
        for (User u : users) if (u.referrerid == userid && u.id != userid) list.add(u);
        return list;
    }

    /** The partner's share of an order's price, to the fen. */
    BigDecimal share(BigDecimal price) {
        return price.multiply(new BigDecimal(site.incomePercentage)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
    }

    /** The partner's incomes, newest first: one per paid order credited to them. */
    List<Income> incomes(int partnerUserId) {
        List<Income> list = new ArrayList<>();
        for (Order o : orders) {
            if (o.status != 1 || o.partnerid != partnerUserId || o.paytime == null) continue;
            User buyer = user(o.userid);
            Income i = new Income();
            i.accountno = buyer == null ? "" : buyer.accountno;
            i.orderprice = new BigDecimal(o.payprice);
            i.percentage = site.incomePercentage;
            i.amount = share(i.orderprice);
            i.time = o.paytime;
            list.add(i);
        }
        list.sort(Comparator.comparing((Income i) -> i.time).reversed());
        return list;
    }

    static LocalDateTime monthStart() {
        return LocalDate.now().withDayOfMonth(1).atStartOfDay();
    }

    BigDecimal incomeTotal(int userid) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Income i : incomes(userid)) sum = sum.add(i.amount);
        return sum;
    }

    /** Incomes of the running month: they are settled early next month. */
    BigDecimal unsettled(int userid) {
        BigDecimal sum = BigDecimal.ZERO;
        LocalDateTime from = monthStart();
        for (Income i : incomes(userid)) if (!i.time.isBefore(from)) sum = sum.add(i.amount);
        return sum;
    }

    /** Applied for and not refused. */
    BigDecimal withdrawn(int userid) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Withdrawal w : withdrawals) if (w.userid == userid && w.status != 2) sum = sum.add(BigDecimal.valueOf(w.amount));
        return sum;
    }

    /** Settled incomes less what was applied for. */
    BigDecimal withdrawable(int userid) {
        return incomeTotal(userid).subtract(unsettled(userid)).subtract(withdrawn(userid));
    }

    /** Resolves a relative address against the base URL; an empty or absolute (http/https) one stays as it is. */
    static String absolute(String base, String url) {
        if (url == null || url.isEmpty() || url.startsWith("http://") || url.startsWith("https://")) return url;
        return base + (url.startsWith("/") ? url.substring(1) : url);
    }

    // ---------------------------------------------------------------- time in data files

    private static final Pattern RELATIVE =
            Pattern.compile("now((?:[+-]\\d+[dhm])*)(?:\\s+(\\d{1,2}):(\\d{2})(?::(\\d{2}))?)?");
    private static final Pattern STEP = Pattern.compile("([+-]\\d+)([dhm])");

    static LocalDateTime parseTime(String s) {
        s = s.trim();
        Matcher m = RELATIVE.matcher(s);
        if (!m.matches()) return LocalDateTime.parse(s, TIME);
        LocalDateTime t = LocalDateTime.now().withNano(0);
        Matcher step = STEP.matcher(m.group(1));
        while (step.find()) {
            long n = Long.parseLong(step.group(1));
            t = step.group(2).equals("d") ? t.plusDays(n) : step.group(2).equals("h") ? t.plusHours(n) : t.plusMinutes(n);
        }
        if (m.group(2) != null) {
            int sec = m.group(4) == null ? 0 : Integer.parseInt(m.group(4));
            t = t.toLocalDate().atTime(LocalTime.of(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)), sec));
        }
        return t;
    }

    private static final class TimeAdapter extends TypeAdapter<LocalDateTime> {
        @Override
        public void write(JsonWriter out, LocalDateTime value) throws IOException {
            if (value == null) out.nullValue();
            else out.value(fmt(value));
        }

        @Override
        public LocalDateTime read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            String s = in.nextString();
            return s.isEmpty() ? null : parseTime(s);
        }
    }
}

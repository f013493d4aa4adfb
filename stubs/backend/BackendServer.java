// Stand-in for the app's backend HTTP API, which can't be had here: a small loopback server that
// serves the paths the app's URL builder and literal URLs produce, working on in-memory state
// loaded from seed.json. OTP codes and password-reset links are printed on its console.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/** The backend stand-in: {@code BackendServer.start(0)}, {@link #port()}, {@link #stop()}. */
public final class BackendServer {
    /** The HTTP layer sends "Authorization: token <user or wallet token>"; its App-Id header is not needed here. */
    static final String TOKEN_HEADER = "Authorization";

    private interface Handler {
        Object run(Req r, String[] a);
    }

    private record Route(String methods, Pattern path, Handler handler) {
    }

    private record Raw(String type, byte[] body) {
    }

    private final HttpServer http;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    private BackendServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        routes();
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on the loopback port (0 = any free port) with a fresh copy of the seed data. */
    public static BackendServer start(int port) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs/backend/seed.json"));
        JsonObject seed;
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        return new BackendServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0), new Store(seed));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + server.port() + "/ (run the app with -Dseg.server=http://127.0.0.1:" + server.port() + ")");
    }

    private void route(String methods, String path, Handler handler) {
        routes.add(new Route(methods, Pattern.compile(path.replace("{}", "([^/]+)")), handler));
    }

    private void routes() {
        Store s = store;
        route("POST", "/(?:api|modules/[^/]+)/auth/(?:device_login|login|bzbs_login)", (r, a) -> s.login(r));
        route("POST", "/api/auth/logout", (r, a) -> s.logout(r));
        route("POST", "/(?:api|modules/[^/]+)/auth/device_resume", (r, a) -> s.resume(r));
        route("GET", "/api/auth/resume", (r, a) -> s.version(r));
        route("GET POST", "/modules/splus/auth/{}/forget_password", (r, a) -> s.forgotPassword(r, a[0]));
        route("GET", "/api/auth/otp", (r, a) -> s.requestOtp(r.p("contact_number")));
        route("POST", "/api/auth/otp", (r, a) -> s.confirmOtp(r));
        route("GET", "/api/auth/notiotp", (r, a) -> s.pushOtp(r));
        route("GET", "/modules/splus/main/validate_register", (r, a) -> s.validateRegister(r));
        route("GET", "/modules/splus/main/validate", (r, a) -> s.validateNationalId(r));
        route("POST", "/modules/splus/auth/register", (r, a) -> s.register(r));
        route("POST", "/modules/splus/profile/me/consentinfo", (r, a) -> s.consent(r));
        route("GET POST", "/modules/splus/profile/me", (r, a) -> s.appProfile(r));
        route("POST", "/modules/splus/profile/me/contactnumber", (r, a) -> s.appProfile(r));
        route("GET", "/modules/splus/main/CheckDuplicate", (r, a) -> s.checkMobile(r));
        route("POST", "/modules/splus/profile/me/reward_code", (r, a) -> s.promoCode(r));
        route("POST", "/modules/splus/profile/me/friend_get_friend", (r, a) -> s.friendCode(r));
        route("GET", "/modules/splus/profile/me/pointlog", (r, a) -> s.pointLog(r));
        route("POST", "/modules/splus/main/encryptpolicy", (r, a) -> s.encryptPolicy(r));
        route("GET POST", "/modules/splus/login", (r, a) -> s.checkIn(r));
        route("GET POST", "/api/profile/me|/modules/(?!splus/)[^/]+/profile/me", (r, a) -> s.profile(r));
        route("POST", "/api/profile/me/shipping", (r, a) -> s.profile(r));
        route("GET", "/api/profile/me/points", (r, a) -> s.points(r));
        route("GET", "/api/profile/me/cart_count", (r, a) -> s.cartCount(r));
        route("GET", "/api/profile/me/favourite", (r, a) -> s.favourites(r));
        route("POST", "/api/cart/{}", (r, a) -> s.addCart(r, a[0]));
        route("GET", "/api/zipcode/{}", (r, a) -> s.zipcodes(a[0]));
        route("GET", "/api/dashboard/{}(?:/custom)?", (r, a) -> s.dashboard(r, a[0]));
        route("GET", "/api/menu", (r, a) -> s.named("menus", r.p("config")));
        route("GET", "/api/menu/campaign", (r, a) -> s.menuWithCampaigns(r));
        route("GET", "/api/campaign", (r, a) -> s.campaignList(r));
        route("GET", "/api/campaign/{}", (r, a) -> s.detail(r, a[0]));
        route("GET", "/api/campaign/{}/full", (r, a) -> s.detailFull(r, a[0]));
        route("POST DELETE", "/api/campaign/{}/favourite", (r, a) -> s.favourite(r, a[0]));
        route("POST DELETE", "/api/campaign/{}/like", (r, a) -> s.like(r, a[0]));
        route("POST", "/api/campaign/{}/share/{}", (r, a) -> s.share(r, a[0]));
        route("POST", "/api/campaign/{}/redeem", (r, a) -> s.redeem(r, a[0]));
        route("POST", "/modules/[^/]+/campaign/redeem", (r, a) -> s.redeem(r, r.p("campaignId")));
        route("POST", "/api/campaign/{}/survey_img", (r, a) -> s.surveyImage(r, a[0]));
        route("GET", "/api/purchase", (r, a) -> s.purchases(r, r.p("config")));
        route("GET", "/api/purchase/app_install", (r, a) -> s.appsToInstall(r));
        route("POST", "/api/purchase/verify_auto", (r, a) -> s.verifyInstallAuto(r));
        route("POST", "/api/purchase/{}/use", (r, a) -> s.useVoucher(r, a[0]));
        route("GET POST", "/api/purchase/{}/verify", (r, a) -> s.verifyInstall(r, a[0]));
        route("GET", "/api/notification", (r, a) -> s.notifications(r));
        route("POST", "/api/notification/{}/read", (r, a) -> s.readNotifications(r, a[0]));
        route("GET", "/api/badge/{}", (r, a) -> s.badges(r));
        route("GET", "/api/stamp", (r, a) -> s.stamps(r));
        route("GET", "/api/stamp/{}", (r, a) -> s.stampProfile(r, a[0], r.p("cardId")));
        route("POST", "/api/stamp/{}/renew", (r, a) -> s.renewCard(r, a[0]));
        route("POST", "/api/card", (r, a) -> s.createCard(r));
        route("GET", "/api/card/{}/info", (r, a) -> s.cardInfo(r, a[0]));
        route("GET", "/api/place/{}", (r, a) -> s.places(a[0], r.p("latlng"), r.p("radius")));
        route("POST", "/api/requesthelp_code", (r, a) -> s.helpCode(r));
        route("GET POST", "/api/requesthelp/{}|/modules/{}/requesthelp", (r, a) -> chat(r, "help:" + Store.s(s.user(r), "userId"), r.p("rowKey")));
        route("GET POST", "/api/campaign/{}/buzz", (r, a) -> chat(r, "campaign:" + a[0], r.p("rowKey")));
        route("GET POST", "/api/buzz/{}/reply", (r, a) -> chat(r, "reply:" + a[0], r.p("rowKey")));
        route("GET POST", "/modules/{}/buzz/reply", (r, a) -> chat(r, "reply:" + (r.p("rowKey").isEmpty() ? r.p("rowkey") : r.p("rowKey")), null));
        route("GET", "/api/profile/{}/reply", (r, a) -> s.latestHelp(r, a[0], null));
        route("GET", "/modules/{}/profile/me/reply", (r, a) -> s.latestHelp(r, null, r.p("rowKey")));
        route("POST DELETE", "/api/buzz/{}/like", (r, a) -> s.likePost(r, a[0]));
        route("POST", "/api/usertrack/log", (r, a) -> s.track(r));
        route("GET", "/uploads/{}", (r, a) -> new Raw("image/png", s.uploads.getOrDefault(a[0], PNG)));
        route("GET", "/banners/{}", (r, a) -> new Raw("image/png", png(600, 400, Color.getHSBColor((a[0].hashCode() & 0xff) / 256f, 0.6f, 0.8f))));
        route("GET", ".*(?:/picture|-large|\\.png|\\.jpe?g|/mktenotiimage/[^/]+|/stamplist/[^/]+)", (r, a) -> new Raw("image/png", PNG));
        route("GET", ".*/(?:[^/]+\\.(?:html|aspx|php)|get_master_consents|cart|sPlusWebApp|memberWebApp|ViewProduct)", (r, a) -> page(r.path));
    }

    /** GET lists a thread page after rowKey; POST adds a message to it. */
    private Object chat(Req r, String target, String rowKey) {
        return r.method.equals("POST") ? store.post(r, target) : store.thread(r, target, rowKey);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            Req r = new Req(ex, TOKEN_HEADER);
            synchronized (store) {
                out = dispatch(r);
            }
        } catch (Store.Fail f) {
            status = f.status;
            out = error(f.id, status, f.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            out = error("500", status, String.valueOf(e));
        }
        Raw raw = out instanceof Raw ? (Raw) out : new Raw("application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream body = ex.getResponseBody()) {
            body.write(raw.body);
        }
    }

    private Object dispatch(Req r) {
        for (Route route : routes) {
            Matcher m = route.path.matcher(r.path);
            if (!m.matches() || !route.methods.contains(r.method)) continue;
            String[] args = new String[m.groupCount()];
            for (int i = 0; i < args.length; i++) args[i] = m.group(i + 1) == null ? "" : Req.decode(m.group(i + 1));
            return route.handler.run(r, args);
        }
        throw new Store.Fail(404, "404", "No such service: " + r.method + " " + r.path);
    }

    private static JsonElement error(String id, int status, String message) {
        JsonObject o = new JsonObject(), e = new JsonObject();
        e.addProperty("id", id);
        e.addProperty("code", String.valueOf(status));
        e.addProperty("message", message);
        o.add("error", e);
        return o;
    }

    private static Raw page(String path) {
        String title = path.substring(path.lastIndexOf('/') + 1);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>This page is served by the local backend stand-in.</p></body></html>";
        return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static final byte[] PNG = png(16, 16, new Color(230, 0, 18));

    /** A picture of one colour; a banner's is 600x400, the size of the app's banner placeholder. */
    private static byte[] png(int width, int height, Color color) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) for (int y = 0; y < height; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}

/**
 * Part of the stand-in for the app's backend (see ApiServer) and of the object storage the app
 * uploads pictures to: the OSS credentials (OssBean: endpoint = this server's "oss"), the
 * multipart upload to "oss" (stores the file, answers its url) and GET "files/<name>".
 */
package server;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.UUID;

final class UploadApi {

    static final String FILES = "files";
    static final String BUCKET = "agent-files";

    private UploadApi() {
    }

    static void register() {
        // OssBean {bucketName, endpoint, accessKeyId, accessKeySecret, securityToken}
        ApiServer.register("getOssToken", UploadApi::credentials);
        // multipart upload: any file part; answers {url, name, size}
        ApiServer.open("oss", UploadApi::upload);
        // OCR of an uploaded picture (OcrCardModel / OcrBankModel / OcrModel)
        ApiServer.register("recognizeCard", r -> ocr(r, "idcard"));
        ApiServer.register("ocrIdCard", r -> ocr(r, "idcard"));
        ApiServer.register("recognizeIdCard", r -> ocr(r, "idcard"));
        ApiServer.register("ocrBankCard", r -> ocr(r, "bankcard"));
        ApiServer.register("recognizeBankCard", r -> ocr(r, "bankcard"));
        ApiServer.register("ocrBusinessLicense", r -> ocr(r, "license"));
    }

    /** The stored upload record of a file url of this server, or null. */
    static JSONObject fileOf(State st, String url) {
        if (url == null) {
            return null;
        }
        int at = url.lastIndexOf("/" + FILES + "/");
        String name = at < 0 ? url : url.substring(at + FILES.length() + 2);
        return st.find("files", "name", name);
    }

    static byte[] bytesOf(State st, JSONObject rec) throws ApiException {
        try {
            return Files.readAllBytes(new File(st.uploadDir, rec.getString("name")).toPath());
        } catch (IOException e) {
            throw new ApiException(500, "文件读取失败");
        }
    }

    /**
     * Text recognition of an uploaded picture. The stand-in reads what a picture says from a text
     * marker inside the file: the bytes "OCR:" followed by a JSON object (e.g. in a PNG tEXt chunk
     * or appended to a JPEG). A picture without one is not recognized.
     */
    static Object ocr(Req r, String kind) throws ApiException {
        String url = r.str("picUrl", "imageUrl", "path", "url");
        if (url.isEmpty()) {
            String c = r.str("content", "cardNo");
            url = c.startsWith("{") ? "" : c;
        }
        if (url.isEmpty()) {
            throw ApiException.bad("请先上传图片");
        }
        JSONObject rec = fileOf(r.state, url);
        if (rec == null) {
            throw ApiException.bad("图片不存在，请重新上传");
        }
        JSONObject said = marker(bytesOf(r.state, rec));
        String[] required;
        switch (kind) {
            case "bankcard":
                required = new String[]{"cardNum"};
                break;
            case "license":
                required = new String[]{"dwmc", "shxydm"};
                break;
            default:
                // facade: 0 the portrait side, 1 the emblem side (as every caller sends it)
                int facade = r.integer(0, "facade");
                required = facade == 1 ? new String[]{"issuingDate", "expiryDate"} : new String[]{"name", "cardNum"};
        }
        if (said == null) {
            throw ApiException.bad("未能识别图片内容，请手动填写");
        }
        for (String k : required) {
            if (said.getString(k) == null || said.getString(k).isEmpty()) {
                throw ApiException.bad("未能识别图片内容，请手动填写");
            }
        }
        JSONObject o = new JSONObject(true);
        o.putAll(said);
        o.put("picUrl", url);
        o.put("ocrNo", r.has("ocrNo") ? r.str("ocrNo") : r.state.nextId("OCR"));
        o.put("ocrType", r.integer("license".equals(kind) ? 3 : "bankcard".equals(kind) ? 2 : 1, "ocrType"));
        if (r.has("facade")) {
            o.put("facade", r.integer(0, "facade"));
        }
        return o;
    }

    /** The JSON object after the marker "OCR:" in a file, or null. */
    static JSONObject marker(byte[] data) {
        byte[] m = "OCR:".getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        outer:
        for (int i = 0; i + m.length < data.length; i++) {
            for (int j = 0; j < m.length; j++) {
                if (data[i + j] != m[j]) {
                    continue outer;
                }
            }
            int start = i + m.length;
            if (data[start] != '{') {
                continue;
            }
            int depth = 0;
            for (int k = start; k < data.length; k++) {
                if (data[k] == '{') {
                    depth++;
                } else if (data[k] == '}' && --depth == 0) {
                    try {
                        return com.alibaba.fastjson.JSON.parseObject(
                                new String(data, start, k - start + 1, java.nio.charset.StandardCharsets.UTF_8));
                    } catch (RuntimeException e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    static Object credentials(Req r) {
        JSONObject c = new JSONObject(true);
        c.put("bucketName", BUCKET);
        c.put("endpoint", ApiServer.baseUrl() + "oss");
        c.put("accessKeyId", "STS." + r.session.id());
        // The secret is random and never stored, and upload below accepts any request with a
        // session or a known security token, so no request signature is checked; Aliyun OSS
        // rejects a request whose signature does not match the STS key pair.
        c.put("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        String token = UUID.randomUUID().toString().replace("-", "");
        c.put("securityToken", token);
        // Nothing in upload reads this expiration, so an issued security token keeps working;
        // Aliyun STS credentials stop being accepted once they expire.
        c.put("expiration", System.currentTimeMillis() / 1000 + 3600);
        JSONObject issued = new JSONObject(true);
        issued.put("securityToken", token);
        issued.put("userId", r.session.id());
        r.state.table("ossTokens").add(issued);
        return c;
    }

    /** Needs a session or a security token issued by getOssToken. */
    static Object upload(Req r) throws ApiException {
        String sts = r.str("securityToken", "x-oss-security-token");
        if (sts.isEmpty() && r.headers.get("x-oss-security-token") != null) {
            sts = r.headers.get("x-oss-security-token").get(0);
        }
        String stsToken = sts;
        boolean allowed = r.session != null
                || (!stsToken.isEmpty() && r.state.find("ossTokens", "securityToken", stsToken) != null);
        if (!allowed) {
            throw new ApiException(ApiServer.SESSION_GONE, "上传凭证无效");
        }
        if (r.files.isEmpty()) {
            throw ApiException.bad("请选择要上传的文件");
        }
        Req.Upload f = r.files.get(0);
        if (f.bytes.length == 0) {
            throw ApiException.bad("文件为空");
        }
        String ext = "";
        int dot = f.fileName.lastIndexOf('.');
        if (dot >= 0 && f.fileName.length() - dot <= 6) {
            ext = f.fileName.substring(dot).replaceAll("[^A-Za-z0-9.]", "");
        }
        // The file is stored under a random name, and the objectKey the client sends is only
        // recorded in the file record; Aliyun OSS stores an object under the key given in the
        // request.
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        try {
            ApiServer.writeFile(new File(r.state.uploadDir, name), f.bytes);
        } catch (IOException e) {
            throw new ApiException(500, "文件保存失败");
        }
        String url = ApiServer.baseUrl() + FILES + "/" + name;
        JSONObject rec = new JSONObject(true);
        rec.put("name", name);
        rec.put("originalName", f.fileName);
        rec.put("contentType", f.contentType);
        rec.put("size", f.bytes.length);
        rec.put("url", url);
        rec.put("objectKey", r.str("objectKey", "key"));
        rec.put("createTime", r.state.now());
        r.state.table("files").add(rec);
        JSONObject o = new JSONObject(true);
        o.put("url", url);
        o.put("name", name);
        o.put("size", f.bytes.length);
        return o;
    }

    static void serveFile(HttpExchange ex, String name) throws IOException {
        State st = ApiServer.state();
        JSONObject rec = name.contains("/") || name.contains("..") ? null : st.find("files", "name", name);
        File f = rec == null ? null : new File(st.uploadDir, name);
        if (rec == null) {
            byte[] page = published(st, ApiServer.baseUrl() + FILES + "/" + name);
            if (page != null) {
                ex.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "text/html;charset=UTF-8");
                ex.sendResponseHeaders(200, page.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(page);
                }
                return;
            }
        }
        if (f == null || !f.isFile()) {
            byte[] msg = "not found".getBytes();
            ex.sendResponseHeaders(404, msg.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(msg);
            }
            return;
        }
        byte[] data = Files.readAllBytes(f.toPath());
        ex.getResponseHeaders().set("Content-Type", rec.getString("contentType"));
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /**
     * Pages the server publishes itself: an agreement or a page of "pages" (a banner's page, a
     * guide; its quickLink) as HTML, a banner picture (its bannerImgUrl) as a plain coloured PNG;
     * null for other urls.
     */
    static byte[] published(State st, String url) {
        JSONObject agreement = st.find("agreements", "quickLink", url);
        if (agreement == null) {
            agreement = st.find("pages", "quickLink", url);
        }
        if (agreement != null) {
            String html = "<html><head><meta charset=\"utf-8\"><title>" + agreement.getString("title")
                    + "</title></head><body><h3>" + agreement.getString("title") + "</h3><p>"
                    + agreement.getString("content") + "</p></body></html>";
            return html.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        }
        JSONObject banner = st.find("banners", "bannerImgUrl", url);
        if (banner != null) {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(360, 150,
                    java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(new java.awt.Color(60, 120, 220));
            g.fillRect(0, 0, 360, 150);
            g.dispose();
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(img, "png", out);
            } catch (IOException e) {
                return null;
            }
            return out.toByteArray();
        }
        return letter(url);
    }

    /**
     * The letter templates MerchantApi names (files/auth-book-*.png: the settlement account
     * authorisation letter, files/speck-book-*.png: the shop relation letter) as a picture of a
     * ruled page; null for other urls.
     */
    static byte[] letter(String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        if (!name.matches("(auth|speck)-book-[A-Za-z0-9_-]+\\.png")) {
            return null;
        }
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(420, 594,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 420, 594);
        g.setColor(java.awt.Color.DARK_GRAY);
        for (int y = 140; y < 520; y += 28) {
            g.drawLine(40, y, 380, y);
        }
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (IOException e) {
            return null;
        }
        return out.toByteArray();
    }
}

/*
 * Builds SSL socket factory settings from an optional client key store, optional trusted
 * certificates and an optional explicit trust manager. A static block first resolves the
 * platform's default X509 trust manager and hostname verifier. createSslConfig loads key managers
 * and trust managers through the two load helpers, chooses one X509 trust manager and initialises
 * a TLS SSLContext with it. It returns the socket factory and that trust manager together in an
 * SslConfig. Failures inside the helpers are logged and become null results, while algorithm or
 * key management failures end in AssertionError.
 */
package net.selladex;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.log.ExceptionLogger;

public class SslUtils {

    public static X509TrustManager defaultTrustManager;

    /**
     * 系统默认的主机名验证
     */
    public static HostnameVerifier defaultHostnameVerifier;

    static {
        // 初始化系统默认的证书信任管理器
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initialising with a null KeyStore makes the factory use the platform's default trust
            // store.
            factory.init((KeyStore) null);
            defaultTrustManager = findX509Manager(factory.getTrustManagers());
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            throw new AssertionError(e);
        }

        // 使用系统默认的主机名验证
        defaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
    }

    /**
     * 从证书数组中查找 X509TrustManager
     * @param trustManagers 证书管理器数组
     * @return 找到的 X509TrustManager，若未找到则返回 null
     */
    public static X509TrustManager findX509Manager(TrustManager[] trustManagers) {
        // Returns the first X509TrustManager in array order, or null if none is present; a null
        // array throws NullPointerException.
        for (TrustManager tm : trustManagers) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        return null;
    }

    /**
     * 创建Ssl配置工厂对象
     */
    public static SslConfig createDefaultFactory(){
        // Passing no certificates gives an empty varargs array, not null, so loadTrustManagers
        // returns null and the system default trust manager is used, together with null key
        // managers.
        return createSslConfig(null, null, null);
    }

    /**
     * 创建HTTPS配置工厂对象
     * @param trustManager null: 使用传入的证书认证，未传入证书时使用系统默认证书认证
     */
    public static SslConfig createSslConfig(X509TrustManager trustManager, InputStream keyStore, String password, InputStream... certificates) {
        SslConfig config = new SslConfig();
        SSLContext sslContext;
        try{
            // 如果输入为空，则取得证书管理器为null
            KeyManager[] keyManagers = loadKeyManagers(keyStore, password);
            TrustManager[] trustManagers = loadTrustManagers(certificates);

            // An explicit trust manager wins first, then one found among the loaded certificates,
            // then the system default. If certificate loading fails, it returns null, so the
            // default is used in that case too.
            X509TrustManager tm = trustManager;
            if (tm == null){
                if(trustManagers != null) {
                    // 如果证书管理器不为空，则寻找其中的X509TrustManager实例
                    tm = findX509Manager(trustManagers);
                }else{
                    // 如果证书管理器为空，则使用系统默认的信任管理器
                    tm = defaultTrustManager;
                }
            }
            // 实例化SSL运行环境
            sslContext = SSLContext.getInstance("TLS");
            // 初始化密钥管理器、信任管理器、随机数生成器
            sslContext.init(keyManagers, new TrustManager[]{tm}, null);
            // 都设置完毕后，最后再实例化工厂类
            config.socketFactory = sslContext.getSocketFactory();
            // The trust manager stored is the same one the context was initialised with.
            config.trustManager = tm;
        }
        catch (NoSuchAlgorithmException e){
            throw new AssertionError(e);
        }
        catch (KeyManagementException e){
            throw new AssertionError(e);
        }
        return config;
    }

    /**
     * 通过服务器信任证书条件加载证书管理器列表
     */
    public static TrustManager[] loadTrustManagers(InputStream... certificates) {
        // Null or empty input returns null, which createSslConfig treats as a request for the
        // system default trust.
        if (certificates == null || certificates.length <= 0){
            return null;
        }
        CertificateFactory certificateFactory;
        try {
            // 使用指定格式的证书工厂类实例化证书工厂
            certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty key store that holds only the given certificates.
            keyStore.load(null);
            // Aliases are the stream positions as strings, so three certificates are stored as 0,
            // 1 and 2.
            int index = 0;
            // 将每个信任证书添加到密钥库中
            for (InputStream certificate : certificates) {
                // 设置证书名称
                String certificateAlias = Integer.toString(index++);
                // 通过证书工厂从读取的证书输入流中生成证书，然后设置到密钥库对象中
                keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));
                // Each stream is closed after it is parsed; a close failure is only logged and the
                // loop continues.
                try {
                    if (null != certificate) {
                        certificate.close();
                    }
                } catch (IOException e) {
                    ExceptionLogger.log(e);
                }
            }

            // 用保存了所有信任证书内容的密钥库对象来生成证书管理器列表
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            return trustManagerFactory.getTrustManagers();
        }catch (Exception e){
            // Any parse or key store failure is logged, and the whole result becomes null rather
            // than a partial set.
            ExceptionLogger.log(e);
        }
        // 证书错误或者无法信任，则返回null
        return null;
    }

    /**
     * 通过客户端证书条件加载证书管理器列表
     */
    public static KeyManager[] loadKeyManagers(InputStream keyStore, String password) {
        // Both the stream and the password are required; if either is missing, null key managers
        // are returned, and SSLContext.init then falls back to its default key managers.
        if (keyStore == null || password == null){
            return null;
        }
        try{
            // 使用BKS格式的密钥库实例化密钥库
            KeyStore ks = KeyStore.getInstance("BKS");
            // 传入密钥库IO对象，把密钥库的数据读入
            ks.load(keyStore, password.toCharArray());
            // 密钥管理器
            KeyManagerFactory keyManager = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // 初始化密钥管理器
            keyManager.init(ks, password.toCharArray());
            // The same password unlocks both the key store and its private keys; on any failure
            // the error is logged and null is returned.
            return keyManager.getKeyManagers();
        } catch (Exception e){
            ExceptionLogger.log(e);
        }
        return null;
    }

    /**
     * 加密工厂类
     */
    public static class SslConfig {

        /** SSL工厂对象 */
        public SSLSocketFactory socketFactory;

        /** 证书管理器 */
        public X509TrustManager trustManager;
    }
}

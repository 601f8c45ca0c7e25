/*
 * STAND-IN for the update server (https://updates.example/): a small HTTPS server that answers
 * GET /api/software/ptio-tpe/version with the version file and GET /download/tpe with the package
 * file (by default updates/version.json and updates/ptio-tpe.apk beside this class). Its key and
 * certificate for updates.example are made with the JDK's keytool into target/update-server/, with
 * trust.p12 for the clients. JVM settings, not code, point the app at it:
 *   -Djdk.net.hosts.file=stubs/standin/updates/hosts (updates.example is 127.0.0.1)
 *   -Djavax.net.ssl.trustStore=target/update-server/trust.p12 -Djavax.net.ssl.trustStorePassword=changeit
 * Run alone: java -cp target/classes standin.UpdateServer [port] (443 by default, which needs root);
 * with --keys it only makes the keys, as the build does before the tests.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class UpdateServer {

    public static final File DIRECTORY = new File("target/update-server");
    public static final String PASSWORD = "changeit";

    private final HttpsServer server;

    private UpdateServer(HttpsServer server) {
        this.server = server;
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("--keys")) {
            makeKeys();
            return;
        }
        File data = new File("stubs/standin/updates");
        start(args.length > 0 ? Integer.parseInt(args[0]) : 443, new File(data, "version.json"), new File(data, "ptio-tpe.apk"));
        System.out.println("Update server stand-in listening; stop it with Ctrl-C");
    }

    /** Serves the version file and the package file on the port, over HTTPS for updates.example. */
    public static UpdateServer start(int port, File versionFile, File packageFile) throws Exception {
        makeKeys();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(DIRECTORY, "server.p12"))) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/api/software/ptio-tpe/version", exchange -> send(exchange, versionFile, "application/json"));
        server.createContext("/download/tpe", exchange -> send(exchange, packageFile, "application/vnd.android.package-archive"));
        server.start();
        return new UpdateServer(server);
    }

    public void stop() {
        server.stop(0);
    }

    private static void send(HttpExchange exchange, File file, String type) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod()) || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The server's key and self-signed certificate for updates.example, and the clients' trust store. */
    public static synchronized void makeKeys() throws IOException, InterruptedException {
        File server = new File(DIRECTORY, "server.p12");
        File trust = new File(DIRECTORY, "trust.p12");
        if (server.isFile() && trust.isFile()) {
            return;
        }
        DIRECTORY.mkdirs();
        File certificate = new File(DIRECTORY, "server.cer");
        keytool("-genkeypair", "-alias", "updates", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=updates.example", "-ext", "SAN=dns:updates.example",
                "-storetype", "PKCS12", "-keystore", server.getPath(), "-storepass", PASSWORD);
        keytool("-exportcert", "-alias", "updates", "-keystore", server.getPath(), "-storepass", PASSWORD,
                "-file", certificate.getPath());
        keytool("-importcert", "-noprompt", "-alias", "updates", "-file", certificate.getPath(),
                "-storetype", "PKCS12", "-keystore", trust.getPath(), "-storepass", PASSWORD);
    }

    private static void keytool(String... arguments) throws IOException, InterruptedException {
        String[] command = new String[arguments.length + 1];
        command[0] = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        System.arraycopy(arguments, 0, command, 1, arguments.length);
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
    }
}

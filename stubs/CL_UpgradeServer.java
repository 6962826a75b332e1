/*
 * Stand-in for the vendor's upgrade and download servers (www.vendor.example and the
 * download hosts of Util.CL_Servers), which no machine here reaches: a small HTTPS server on
 * port 443 of this machine that serves the files of one folder, 404 for what it doesn't hold.
 * Started by stubs/run.sh; usage: java CL_UpgradeServer.java FOLDER KEYSTORE PASSWORD
 */

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class CL_UpgradeServer
{
	public static void main(String[] _args) throws Exception
	{
		Path root = Paths.get(_args[0]).toAbsolutePath().normalize();
		char[] password = _args[2].toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(_args[1]))
		{
			keys.load(in, password);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);

		HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/", exchange ->
		{
			Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
			if (!file.startsWith(root) || !Files.isRegularFile(file))
			{
				exchange.sendResponseHeaders(404, -1);
			}
			else
			{
				exchange.sendResponseHeaders(200, Files.size(file));
				try (OutputStream out = exchange.getResponseBody())
				{
					Files.copy(file, out);
				}
			}
			exchange.close();
			System.out.println(exchange.getRequestURI() + " " + exchange.getResponseCode());
		});
		server.start();
		System.out.println("Serving " + root + " on port 443");
	}
}

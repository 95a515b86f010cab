/*
 * Sends GET, DELETE and POST requests with a JSON content type over HttpURLConnection and reports
 * each outcome in a RequestState instead of throwing on most network or HTTP failures. Every
 * public request method follows the same order: openConnection sets timeouts and default headers,
 * applyHeaders and applyAuthorization add caller settings, connect runs, then readResponse fills
 * in the status code, the body text or the error text, and the failure flag. Headers, credentials,
 * timeouts and TLS options are instance fields shared by every request made through one client.
 * The companion object holds the line-based stream reader and a connectivity check.
 */
package app.net

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.util.Base64
import android.util.Log
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.Hashtable
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

class HttpClient {

    /**
     * Stores the full header value verbatim; applyAuthorization sends it only when both username
     * and bearerToken are blank.
     */
    fun setAuthorizationHeader(authorizationHeader: String){
        // usage examples:
        // "Bearer $authToken"
        // "Basic ${Base64.encodeToString(accessTokenOrSomething.toByteArray, Base64.DEFAULT)}"
        this.authToken = authorizationHeader
    }

    companion object HttpUtils {
        /**
         * Joins the stream line by line, ending every line with "\n", so "a\r\nb" comes back as
         * "a\nb\n". After readLine returns null it checks ready() and, if nothing is waiting,
         * checks once more 20 ms later. The source stream is closed in finally even when an
         * IOException is rethrown.
         */
        private fun readStreamText(stream: InputStream): String {
            var reader: BufferedReader? = null
            var readerStream: InputStreamReader? = null
            try {
                readerStream = InputStreamReader(stream)
                reader = BufferedReader(readerStream)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val sb = StringBuilder()
            var breakCondition = true
            try {
                // keep reading while the reader still reports data, waiting briefly once before giving up
                while (breakCondition) {
                    var line: String? = reader!!.readLine()
                    while (line != null) {
                        sb.append(line + "\n")
                        line = reader.readLine()
                    }
                    if (reader.ready()) {
                        breakCondition = true
                    } else {
                        try {
                            Thread.sleep(20)
                        } catch (e: InterruptedException) {
                        }
                        breakCondition = reader.ready()
                    }
                }
            } catch (ex: IOException) {
                ex.printStackTrace()
                throw ex
            } finally {
                try {
                    stream.close()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }
            if (reader != null) {
                try {
                    reader.close()
                } catch (ex: Exception) {
                }
            }
            if (readerStream != null) {
                try {
                    readerStream.close()
                } catch (ex: Exception) {
                }
            }

            return sb.toString()
        }

        /**
         * Returns false when there is no active network at all, not only when the active one is
         * disconnected.
         */
        fun isNetworkConnected(activity: Activity): Boolean {
            val cm = activity
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val ni = cm.activeNetworkInfo
            return ni != null && ni.isConnected
        }
    }

    internal class TrustAllManager : X509TrustManager {

        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {

        }

        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {

        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return arrayOf()
        }
    }

    @Throws(IOException::class)
    private fun openConnection(strURL: String): HttpURLConnection {

        val server = URL(strURL)
        val isSSL = server.protocol.equals("https", ignoreCase = true)
        val conn: HttpURLConnection
        HttpURLConnection.setFollowRedirects(true)
        if (isSSL) {
            conn = server.openConnection() as HttpsURLConnection
            if (trustAllCerts) {
                trustAllCertificates()
                if (hostnameVerifier == null) {
                    (conn as HttpsURLConnection).hostnameVerifier = HostnameVerifier { _, _ -> true } // verify all hosts
                }
            }
            // Runs after the trustAllCerts branch, so a configured verifier replaces anything
            // assigned there.
            if (hostnameVerifier != null) {
                (conn as HttpsURLConnection).hostnameVerifier = hostnameVerifier
            }
        } else {
            conn = server.openConnection() as HttpURLConnection
        }
        conn.doInput = true
        // Output is enabled by default here; get and delete switch it off again before connecting.
        conn.doOutput = true
        conn.allowUserInteraction = false
        conn.useCaches = false
        conn.connectTimeout = connectTimeout
        conn.readTimeout = readTimeout
        // Takes the User-Agent from the http.agent system property, and Content-Type is always
        // contentType unless headers replaces it.
        conn.setRequestProperty("User-Agent", System.getProperties().getProperty("http.agent"))
        conn.setRequestProperty("Accept-Charset", "utf-8")
        conn.setRequestProperty("Content-Type", contentType)
        return conn
    }

    private fun applyAuthorization(conn: HttpURLConnection) {

        // Precedence is username, then bearerToken, then authToken. If all three are blank, no
        // Authorization header is set.
        val header = if(!username.isNullOrBlank()) {
            val usernamePassword = "$username:$password".toByteArray()
            "Basic "+ Base64.encodeToString(usernamePassword, Base64.DEFAULT).replace("\n", "")
        } else if(!bearerToken.isNullOrBlank()){
            "Bearer $bearerToken"
        } else if(!authToken.isNullOrBlank()){
            authToken
        } else {
            return
        }

        conn.setRequestProperty("Authorization", header)
    }

    private fun applyHeaders(conn: HttpURLConnection) {

        // Runs before applyAuthorization in every request method, so an "Authorization" entry here
        // is replaced whenever credentials are set. Entries can also replace the defaults set in
        // openConnection.
        headers?.apply {
            keys.forEach {
                conn.setRequestProperty(it, get(it))
            }
        }
    }

    @Throws(IOException::class)
    private fun readResponse(conn: HttpURLConnection, result: RequestState) {

        var zStream: InputStream? = null
        try {
            zStream = BufferedInputStream(conn.inputStream)
            result.label = HttpUtils.readStreamText(zStream)
            result.code = conn.responseCode
            result.isFlag = false
        }
        catch(e: Exception){
            Log.e("HttpHelper", e.message!!)
            // No response at all (e.g. a kept-alive connection to a server that is gone) is no connection
            val statusCode = try { conn.responseCode } catch (ex: IOException) { -100 }
            result.code = statusCode
            result.isFlag = true
            if (statusCode == -100) return
            // For an HTTP error such as 404, the server's error body, when there is one, goes into
            // message and the status goes into code.
            conn.errorStream?.use { er ->
                val errorMessage = HttpUtils.readStreamText(er)
                Log.e("HttpHelper", "Status: ${result}.statusCode")
                Log.e("HttpHelper", "Error: $errorMessage")
                result.message = errorMessage

            }
        }
        finally {
            if (zStream != null) {
                try {
                    zStream!!.close()
                } catch (e333: Exception) {
                }

            }
        }
    }

    private fun trustAllCertificates() {

        // Create a trust manager that does not validate certificate chains
        val trustAllCerts = arrayOf<TrustManager>(TrustAllManager())

        // Install the all-trusting trust manager
        try {
            val sc = SSLContext.getInstance("TLS")
            sc.init(null, trustAllCerts, SecureRandom())
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.socketFactory)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

     @Suppress("UNCHECKED_CAST")
     @Throws(IOException::class)
    fun delete(
        url: String, data: String?): RequestState {

        val conn: HttpURLConnection
        val result = RequestState()

        val tmpurl = if (data == null || data.length == 0) {
            url
        } else {
            "$url?$data"
        }
        conn = openConnection(tmpurl)
        conn.doInput = true
        conn.doOutput = false
        conn.requestMethod = "DELETE"

        applyHeaders(conn)
        applyAuthorization(conn)
        // A failed connect is reported as code -100 with isFlag true rather than thrown. A
        // malformed URL still throws from openConnection.
        try {
            conn.connect()
        } catch (e: Exception) {
            Log.e("HttpHelper connect ", e.message!!)
            result.code = -100
            result.isFlag = true
            return result
        }

        readResponse(conn, result)
        conn.disconnect()

        return result
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    operator fun get(
        url: String, data: String? = null): RequestState {

        val conn: HttpURLConnection
        val result = RequestState()

        // Same URL building as delete; a null or empty data argument requests the URL unchanged.
        val tmpurl = if (data == null || data.length == 0) {
            url
        } else {
            "$url?$data"
        }
        conn = openConnection(tmpurl)
        conn.doInput = true
        conn.doOutput = false
        conn.requestMethod = "GET"

        applyHeaders(conn)
        applyAuthorization(conn)
        // As in delete, connection failures become code -100 with isFlag true.
        try {
            conn.connect()
        } catch (e: Exception) {
            Log.e("HttpHelper connect ", e.message!!)
            result.code = -100
            result.isFlag = true
            return result
        }

        readResponse(conn, result)
        conn.disconnect()

        return result
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    fun post(
        url: String, body: String): RequestState {

        val conn: HttpURLConnection
        val result = RequestState()

        // POST
        conn = openConnection(url)
        conn.doInput = true
        conn.doOutput = true
        conn.requestMethod = "POST"
        // Content-Length counts UTF-8 bytes, not characters, so "é" counts as 2. It must match the
        // bytes written below.
        val len = body.toByteArray(Charset.forName("UTF8")).size
        conn.setRequestProperty("Content-Length", "" + len)

        applyHeaders(conn)
        applyAuthorization(conn)
        // Unlike get and delete, a connect failure is returned without logging.
        try {
            conn.connect()
        } catch (e: Exception) {
            result.code = -100
            result.isFlag = true
            return result
        }

        // The body is written only after connect succeeds, and use closes the output stream before
        // the response is read.
        val os = DataOutputStream(conn.outputStream)
        os.use { stream ->
            val buf = body.toByteArray(Charset.forName("UTF-8"))
            stream.write(buf)
            stream.flush()
        }

        readResponse(conn, result)
        conn.disconnect()

        return result
    }

    /**
     * Sent as Content-Type on every request through openConnection.
     */
    private val contentType = "application/json; charset=utf-8"

    /**
     * A Hashtable, so null keys or values cannot be stored. Its entries are copied onto each
     * connection by applyHeaders.
     */
    private var headers: Hashtable<String, String>? = null
    private var authToken: String? = null
    private var bearerToken: String? = null
    private var username: String? = null
    private var password: String? = null
    /**
     * Both timeouts are in milliseconds: 15 seconds to connect and 10 seconds per read.
     */
    private var connectTimeout = 15000
    private var readTimeout = 10000
    private var hostnameVerifier: HostnameVerifier? = null
    private var trustAllCerts = false

}

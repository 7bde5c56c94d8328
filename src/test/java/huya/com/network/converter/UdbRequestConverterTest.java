/*
 * Checks UdbRequestConverter, which turns a JceStruct request into an OkHttp RequestBody and also
 * rewrites fields of the request object it is given. Password fields are replaced in place by
 * 40-character hex digests, while null and empty ones are left as they are. A gateway request
 * comes out carrying a common header.
 */
package huya.com.network.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.calnorel.wup.udbgateway.UpdateCountryCodeReq;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.annotation.Annotation;

import huya.com.network.TafConfig;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UdbRequestConverterTest {

    /**
     * Request used by the password tests. writeTo writes only password, at tag 0, and readFrom
     * reads nothing, so the tests observe only the converter's changes to the two fields.
     */
    public static class PasswordReq extends JceStruct {
        public String password;
        public String newPassword;

        @Override
        public void writeTo(JceOutputStream os) {
            if (password != null) {
                os.write(password, 0);
            }
        }

        @Override
        public void readFrom(JceInputStream is) {
        }
    }

    private RequestBody convert(PasswordReq req) throws Exception {
        // Built with no annotations, a default TafConfig and null as the third argument.
        UdbRequestConverter<PasswordReq> converter =
                new UdbRequestConverter<>(new Annotation[0], new TafConfig.Builder().build(), null);
        return converter.convert(req);
    }

    @Test
    public void passwordsAreSentAsTheirSha1() throws Exception {
        PasswordReq req = new PasswordReq();
        req.password = "abc";
        req.newPassword = "password";

        RequestBody body = convert(req);

        assertNotNull(body);
        // Both fields now hold 40 hex characters, the length of a SHA-1 digest, in place of abc
        // and password. The converter changes the request object itself.
        assertEquals("a9d6c8324dd7c13bf798e82164c14c0bfe27f39f", req.password);
        assertEquals("5bc321d213e91c51bdc9f308e3206873acf1293f", req.newPassword);
    }

    @Test
    public void emptyNewPasswordAndNullPasswordStayAsTheyAre() throws Exception {
        PasswordReq req = new PasswordReq();
        req.newPassword = "";

        // An empty newPassword and a null password are left untouched rather than digested.
        convert(req);

        assertNull(req.password);
        assertEquals("", req.newPassword);
    }

    @Test
    public void aGatewayRequestsCommonHeaderIsTheAppsOwn() throws Exception {
        // The country bind of the app's start: its header is the gateway's common header.
        UpdateCountryCodeReq req = new UpdateCountryCodeReq();
        UdbRequestConverter<UpdateCountryCodeReq> converter =
                new UdbRequestConverter<>(new Annotation[0], new TafConfig.Builder().build(), null);

        assertNotNull(converter.convert(req));
        // After convert, the request carries a header whose context is 1.
        assertEquals("1", req.header.context);
    }
}

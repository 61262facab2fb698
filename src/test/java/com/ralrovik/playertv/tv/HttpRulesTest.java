/*
 * Tests how the app's models hand server replies to a ModelChangeListener. A code-200 reply goes
 * to onChangedData under the request's tag, and other codes and exceptions go to showError with a
 * message. Recorder logs each call as a string, so a whole call sequence is compared in one
 * assert. PlainModel lets an instance initializer call BaseModel's onSuccess and onSysError
 * directly. Also checks CException's fixed messages and how GsonParse treats arrays, null and
 * empty input.
 */
package com.ralrovik.playertv.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.ralrovik.playertv.tv.base.BaseModel;
import com.ralrovik.playertv.tv.entry.VideoInfo;
import com.ralrovik.playertv.tv.entry.index.ChannelCategoryEntry;
import com.ralrovik.playertv.tv.http.BaseResponseModel;
import com.ralrovik.playertv.tv.http.CException;
import com.ralrovik.playertv.tv.http.GsonParse;
import com.ralrovik.playertv.tv.listener.ModelChangeListener;
import com.ralrovik.playertv.tv.model.MainModel;
import com.ralrovik.playertv.tv.model.index.IndexChannelModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** BaseResponseModel / BaseModel code and message handling, GsonParse, CException messages. */
@RunWith(RobolectricTestRunner.class)
public class HttpRulesTest {

    @After
    public void settle() {
        AppTestSupport.settle();
    }

    /** Records what a model hands on: "data:TAG" with the reply, or "error:code:msg". */
    static class Recorder implements ModelChangeListener<Object> {
        /**
         * Kept in arrival order; each path tested here should add exactly one entry.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Holds only the most recent data reply.
         */
        Object reply;

        @Override
        public void onChangedData(String action, Object dataModel) {
            calls.add("data:" + action);
            reply = dataModel;
        }

        @Override
        public void showError(int errorCode, String msg) {
            calls.add("error:" + errorCode + ":" + msg);
        }
    }

    /** Opens BaseModel's two hand-on paths. */
    static class PlainModel extends BaseModel {
        PlainModel(Recorder recorder) {
            // BaseModel takes the Application and the listener that receives results.
            super((Application) RuntimeEnvironment.getApplication(), recorder);
        }
    }

    private final Recorder recorder = new Recorder();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    @Test
    public void code200ReplyReachesTheListenerUnderItsTag() {
        // The tag the listener receives is the model method's name, getChannelCategory.
        new IndexChannelModel(app, recorder).getChannelCategory(9, 2, 6);
        // The reply does not arrive within the call, so the test waits until the recorder holds an
        // entry.
        AppTestSupport.waitFor("reply", () -> !recorder.calls.isEmpty());
        assertEquals(Arrays.asList("data:getChannelCategory"), recorder.calls);
        // The reply's data is a parsed JSON object; GsonParse turns it into the entry.
        ChannelCategoryEntry entry = GsonParse.parseJsonWithGson(((BaseResponseModel) recorder.reply).getData(),
                ChannelCategoryEntry.class);
        // The reply reports a total of 2 and carries two categories.
        assertEquals(2, entry.getTotal());
        assertEquals(2, entry.getChannelCategoryList().size());
        assertEquals("本月", entry.getChannelCategoryList().get(0).getChildChannelCategoryList().get(1).getCategory_name());
    }

    @Test
    public void otherCodeGoesToShowErrorWithTheServersMessage() {
        // This account is not registered on the test server, so the listener gets showError with
        // code 0 and the server's message text.
        new MainModel(app, recorder).doLogin("13900000999", "secret1", 0, "");
        AppTestSupport.waitFor("reply", () -> !recorder.calls.isEmpty());
        assertEquals(Arrays.asList("error:0:\u8d26\u53f7\u4e0d\u5b58\u5728"), recorder.calls);
    }

    @Test
    public void replyWithoutMessageShowsSystemError() {
        new PlainModel(recorder) {
            {
                // A reply with code 500 and no message reaches showError with its code and a fixed
                // fallback text.
                onSuccess(new BaseResponseModel<Object>().setCode(500));
            }
        };
        assertEquals(Arrays.asList("error:500:系统错误"), recorder.calls);
    }

    @Test
    public void exceptionsShowFixedTextForTheirCode() {
        new PlainModel(recorder) {
            {
                // The exception's own text "timeout" is dropped; the listener gets NET_ERROR's
                // code, 10000, and the fixed text for that code.
                onSysError(new CException(CException.NET_ERROR, "timeout"));
            }
        };
        assertEquals(Arrays.asList("error:10000:无网络"), recorder.calls);
        assertEquals("IO异常", new CException(CException.IOERROR).getMessage());
        assertEquals("解析失败", new CException(CException.JSONISNULLERROR).getMessage());
        // An unlisted code such as -1 gets a general fallback text.
        assertEquals("系统异常", new CException(-1).getMessage());
        // The message-only constructor leaves the code at 0.
        assertEquals(0, new CException("text").getCode());
    }

    @Test
    public void gsonParseReadsArraysAndKeepsNullEntries() {
        // Parsing to Object gives a list of maps and a null, the same shape as a parsed reply's
        // data.
        Object data = new Gson().fromJson("[{\"id\":14,\"video_name\":\"a\"},null]", Object.class);
        List<VideoInfo> list = GsonParse.parseArrayJsonWithGson(data, VideoInfo.class);
        assertEquals(2, list.size());
        assertEquals(14, list.get(0).getId());
        // A null array element stays null in the list rather than being skipped, so callers must
        // expect null elements.
        assertNull(list.get(1));
        // Null input yields an empty list. The single-object parse returns null for both null and
        // an empty string.
        assertTrue(GsonParse.parseArrayJsonWithGson(null, VideoInfo.class).isEmpty());
        assertNull(GsonParse.parseJsonWithGson(null, VideoInfo.class));
        assertNull(GsonParse.parseJsonWithGson("", VideoInfo.class));
    }
}

/*
 * Drives the pay and video API interfaces built by ApiGenerator against the server that
 * Backend.start launches, and reads each reply synchronously with blockingGet. The pay test checks
 * that notify is refused for a new order until the server's own state marks that order paid, so
 * setOrderPaid must run between the two notify calls. The video test checks that join, session and
 * cdr answer for one room with the expected channel and success code.
 */
package app.nearby.presenter;

import static org.junit.Assert.assertEquals;

import com.dalretec.modellib.data.model.JoinInfo;
import com.dalretec.modellib.data.model.Order;
import com.dalretec.modellib.net.ApiGenerator;
import com.dalretec.modellib.net.api.PayApi;
import com.dalretec.modellib.net.api.VideoApi;
import com.dalretec.modellib.net.resp.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class PayAndVideoApiTest {

    @Test
    public void orderStaysUnpaidUntilTheTestPaysIt() {
        StubServer server = Backend.start();
        PayApi pay = ApiGenerator.createApi(PayApi.class);
        assertEquals(3, pay.shop(10, 0, "").blockingGet().data.list.size());
        // The order is placed for item p2 with quantity 1, and its id is reused for both notify
        // calls below.
        Order order = pay.order("p2", "alipay", 1, "", "").blockingGet().data;
        assertEquals("unpaid", order.status);
        // The first notify meets an unpaid order, so the reply carries code 1 and the unpaid
        // message rather than 0.
        BaseResp<?> refused = pay.notify("alipay", order.orderid).blockingGet();
        assertEquals(1, refused.code);
        assertEquals("订单未支付", refused.errmsg);
        server.setOrderPaid(order.orderid);
        assertEquals(0, pay.notify("alipay", order.orderid).blockingGet().code);
    }

    @Test
    public void videoCallsAnswerTheRoom() {
        Backend.start();
        VideoApi video = ApiGenerator.createApi(VideoApi.class);
        JoinInfo room = video.join("10002").blockingGet().data;
        assertEquals("room-10001", room.channelid);
        assertEquals("c9", video.session("10001", "10002", "c9", "video", "s").blockingGet().data.channelid);
        assertEquals(0, video.cdr("10002", "10001", "c9", "1", "video", "0", "30", "10001", "s").blockingGet().code);
    }
}

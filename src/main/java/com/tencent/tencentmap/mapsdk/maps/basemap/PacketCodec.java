/*
 * Wraps request structs into service packets and unwraps responses, throwing when the embedded
 * header reports an error.
 */
package com.tencent.tencentmap.mapsdk.maps.basemap;

public class PacketCodec {
    public static ServicePacket decodeResponse(byte[] busiBuffer) throws Exception {
        ServicePacket response = new ServicePacket();
        JceInputStream jis = new JceInputStream(busiBuffer);
        jis.setServerEncoding("utf-8");
        response.readFrom(jis);
        PacketHeader packetHeader = new PacketHeader();
        // The header is a separately serialized struct carried inside the packet, so it is read
        // from its own stream.
        JceInputStream header = new JceInputStream(response.header);
        packetHeader.readFrom(header);
        // A status code of 0 means success, and any other code throws an Exception carrying the
        // header's message.
        if (packetHeader.status.code == 0) {
            return response;
        }
        throw new Exception(packetHeader.status.message);
    }

    public static ServicePacket encodeRequest(JceStruct requestbody, int appid, String servantAndFunc) {
        requestbody.display(new StringBuilder(), 0);
        ServicePacket packet = new ServicePacket();
        packet.version = 0;
        packet.appId = appid;
        packet.servantAndFunc = servantAndFunc;
        packet.flags = 0;
        packet.sequence = 0;
        packet.token = "0";
        packet.extra = "0";
        PacketHeader ph = new PacketHeader();
        ph.timestamp = System.currentTimeMillis();
        // Only the timestamp is set on the header, and its other fields stay as constructed.
        packet.header = ph.toByteArray();
        packet.body = requestbody.toByteArray("UTF-8");
        return packet;
    }
}

/*
 * Holds static helpers that check a JDBC call's inputs and wrap results in JAX-RS responses. Every
 * buildResponse overload returns HTTP 200 with the given entity. The id-based overloads first wrap
 * the id, and optionally a body and family string, in a HouseApiResponse.
 */
package com.ralbedex.tools;

import com.ralbedex.sharedata.HouseApiResponse;

import java.sql.Connection;

import javax.ws.rs.core.Response;

public class HouseEntityManager
{
    public static int checkBasic(Connection con, String sql)
    {
        // Returns -1 when the SQL text fails StringUtil.isNotEmpty or the connection is null, and
        // 0 otherwise. Only presence is checked, not whether the connection is open or the SQL is
        // valid.
        if ((!StringUtil.isNotEmpty(sql)) || (con == null))
        {
            return -1;
        }
        else
        {
            return 0;
        }
    }

    public static Response buildResponse(String json)
    {
        // The JSON string becomes the entity as given, with no serialization here.
        return Response.status(200).entity(json).build();
    }

    public static Response buildResponse(HouseApiResponse homeApiResponse)
    {
        return Response.status(200).entity(homeApiResponse).build();
    }
    public static Response buildResponse(long homeId)
    {
        HouseApiResponse homeApiResponse = new HouseApiResponse(homeId);
        return Response.status(200).entity(homeApiResponse).build();
    }
    public static Response buildResponse(long homeId, Object body)
    {
        HouseApiResponse homeApiResponse = new HouseApiResponse(homeId, body);
        return Response.status(200).entity(homeApiResponse).build();
    }


    public static Response buildResponse(long homeId, Object body, String family)
    {
        HouseApiResponse homeApiResponse = new HouseApiResponse(homeId, body, family);
        return Response.status(200).entity(homeApiResponse).build();
    }

}

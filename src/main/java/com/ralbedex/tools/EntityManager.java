/*
 * Wraps results for JAX-RS endpoints: every buildResponse overload returns HTTP 200, carrying
 * either a CommonResponse built from an error code, an optional message and content, or a raw
 * string entity, so callers tell failures apart by the code in the body.
 */
package com.ralbedex.tools;

import com.ralbedex.sharedata.CommonResponse;

import java.sql.Connection;

import javax.ws.rs.core.Response;

/**
 * 响应请求实体处理类
 * 
 */
public class EntityManager {

	public static Response buildResponse(final long errorCode) {
		final CommonResponse result = new CommonResponse(errorCode);
		return Response.status(Response.Status.OK).entity(result).build();
	}

	public static Response buildResponse(final long errorCode,
			final Object content) {
		final CommonResponse result = new CommonResponse(errorCode, content);
		return Response.status(Response.Status.OK).entity(result).build();
	}

	public static Response buildResponse(final long errorCode,
			final String errorMsg, final Object content) {
		final CommonResponse result = new CommonResponse(errorCode, errorMsg,
				content);
		return Response.status(Response.Status.OK).entity(result).build();
	}

	public static Response buildResponse(final String entity) {
		return Response.status(Response.Status.OK).entity(entity).build();
	}

	/**
	 * 基本检测
	 * 
	 * @param connection
	 * @param name
	 * @return
	 */
	public static int checkBasic(final Connection connection,
			final String name) {
		// Only checks that both are present; the connection is not tested for being open.
		if (StringUtil.isEmpty(name) || connection == null) {
			return -1;
		}
		return 0;
	}
}

// Stand-in for XUpdate 1.1.x (not served): turns the version check answer into an UpdateEntity
// (the app's CustomUpdateParser implements it).
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParser {
    /**
     * @return the parsed version information, or null when the answer holds none
     */
    UpdateEntity parseJson(String json) throws Exception;
}

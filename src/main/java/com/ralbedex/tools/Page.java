/*
 * Holds one page of results with its paging numbers, and every field carries @Expose so
 * ObjectSerialize writes it. Callers set total, pageSize and currentPageNum. getStartIndex and
 * getTotalPageNum then compute startIndex and totalPageNum from these and store them, so those
 * fields are current only after the getters run. parse builds a raw Page from JSON, so Gson does
 * not know the element type P.
 */
package com.ralbedex.tools;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.util.List;

public class Page<P>
{
    /**
     * 总页数
     */
    @Expose
    public int totalPageNum;
    /**
     * 当前页数
     */
    @Expose
    public int currentPageNum = 1;
    /**
     * 起始索引
     */
    @Expose
    public int startIndex;

    /**
     * 每页显示的行数
     */
    @Expose
    public int pageSize = 15;
    /**
     * 总记录数
     */
    @Expose
    public int total;

    /**
     * <P>
     * 当前页的数据
     * </p>
     */
    @Expose
    public List<P> data;

    public int getCurrentPageNum()
    {
        return currentPageNum;
    }

    public List<P> getData()
    {
        return data;
    }

    public int getPageSize()
    {
        return pageSize;
    }

    public int getStartIndex()
    {
        // A page number of 0 or below is reset to 1 on the object itself. Example: page 3 with
        // pageSize 15 gives (3 - 1) * 15 = 30.
        if (this.currentPageNum <= 0)
        {
            this.currentPageNum = 1;
        }
        startIndex = (this.currentPageNum - 1) * this.pageSize;
        return startIndex;
    }

    public int getTotal()
    {
        return total;
    }

    public int getTotalPageNum()
    {
        // Rounds up: total 31 with pageSize 15 gives 2 full pages plus a remainder of 1, so 3, and
        // total 0 gives 0. A pageSize of 0 throws ArithmeticException.
        int residualNum = total % this.pageSize;
        int val = total / this.pageSize;
        this.totalPageNum = residualNum == 0 ? val : val + 1;
        return this.totalPageNum;
    }

    public void setCurrentPageNum(int currentPageNum)
    {
        this.currentPageNum = currentPageNum;
    }

    public void setData(List<P> data)
    {
        this.data = data;
    }

    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }

    public void setStartIndex(int startIndex)
    {
        this.startIndex = startIndex;
    }

    public void setTotal(int total)
    {
        this.total = total;
    }

    public void setTotalPageNum(int totalPageNum)
    {
        this.totalPageNum = totalPageNum;
    }

    public static Page parse(String json)
    {
        Gson builder_tt1 = new Gson();
        // JSON that fails StringUtil.isNotEmpty returns null without calling Gson.
        if (StringUtil.isNotEmpty(json))
        {
            return builder_tt1.fromJson(json, Page.class);
        }
        return null;
    }

}

/*
 * Turns an object into JSON with Gson, writing only fields marked @Expose. Null input or any
 * exception during serialization returns null.
 */
package com.ralbedex.tools;

import com.google.gson.GsonBuilder;

public class ObjectSerialize
{
    public static String serialize(Object obj)
    {
        if (obj == null)
        {
            return null;
        }

        try
        {
            GsonBuilder builder_tt = new GsonBuilder();
            builder_tt.excludeFieldsWithoutExposeAnnotation();

            return builder_tt.create().toJson(obj);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }


    }

}

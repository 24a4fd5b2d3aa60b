package com.ralbedex.tools;

import c.c.b.g_2;

public class ObjectSerialize
{
    /**
     * Returns null both for a null object and when serialization throws.
     */
    public static String serialize(Object obj)
    {
        if (obj == null)
        {
            return null;
        }

        try
        {
            g_2 builder_tt = new g_2();
            builder_tt.b();

            return builder_tt.a().a(obj);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }


    }

}

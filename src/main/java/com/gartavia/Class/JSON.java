package com.gartavia.Class;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that turn JSON text into lists of objects and objects into JSON text, by Gson.
 */
public class JSON {

    /**
     * The list returned is an ArrayList of the given class.
     */
    public static <T> List<T> JsonToListObject(String json, Class<T> classe) {
        // TypeToken keeps the element class at runtime, so Gson builds objects of that class
        // rather than generic maps.
        return new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, classe).getType());
    }

    public static String ObjToJson(Object obj) {
        return new Gson().toJson(obj);
    }
}

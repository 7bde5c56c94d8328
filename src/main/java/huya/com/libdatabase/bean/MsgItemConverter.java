/*
 * Converts an ArrayList of MsgItem to and from one JSON string with Gson so it fits in a single
 * database column; null maps to null in both directions.
 */
package huya.com.libdatabase.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnorel.wup.msgcenterstruct.MsgItem;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

public class MsgItemConverter implements PropertyConverter<ArrayList<MsgItem>, String> {

    @Override
    public ArrayList<MsgItem> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // MsgItem objects rather than generic maps.
            Type listType = new TypeToken<ArrayList<MsgItem>>(){}.getType();

            return gson.fromJson(databaseValue, listType);
        }

    }

    @Override
    public String convertToDatabaseValue(ArrayList<MsgItem> list) {
        if (list == null) {
            return null;
        } else {
            Gson gson = new Gson();
            return gson.toJson(list);
        }

    }

}

package it.qualebex.qualebex.core.models.content.details;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Attributes {

    private final Map<String, String> values = new HashMap<>();

    public Attributes(JSONArray attributes) {
        for (int i = 0; i < attributes.length(); i++) {
            JSONObject attribute = attributes.optJSONObject(i);
            values.put(attribute.optString("name"), attribute.optString("value"));
        }
    }

    public boolean hasName(String name) {
        return values.containsKey(name);
    }

    public String getStringByName(String name) {
        return values.get(name);
    }
}

package it.qualebex.qualebex.core.models.content.details;

import org.json.JSONArray;

public class Attributes {

    private final JSONArray attributes;

    public Attributes(JSONArray attributes) {
        this.attributes = attributes;
    }

    public boolean hasName(String name) {
        return getStringByName(name) != null;
    }

    public String getStringByName(String name) {
        for (int i = 0; i < attributes.length(); i++) {
            if (attributes.optJSONObject(i).optString("name").equals(name)) {
                return attributes.optJSONObject(i).optString("value");
            }
        }
        return null;
    }
}

/*
 * Looks up values in a JSON array of name/value objects by exact, case-sensitive name, returning
 * the first match or null.
 */
package it.qualebex.qualebex.core.models.content.details;

import org.json.JSONArray;
import org.json.JSONObject;

public class Attributes {

    private final JSONArray attributes;

    public Attributes(JSONArray attributes) {
        this.attributes = attributes;
    }

    public boolean hasName(String name) {
        // True for any entry with this name, even one without a value, because optString never
        // returns null.
        return getStringByName(name) != null;
    }

    public String getStringByName(String name) {
        for (int i = 0; i < attributes.length(); i++) {
            JSONObject attribute = attributes.optJSONObject(i);
            if (attribute.optString("name").equals(name)) {
                return attribute.optString("value");
            }
        }
        return null;
    }
}

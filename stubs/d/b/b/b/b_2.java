package d.b.b.b;

import org.json.JSONObject;

import java.lang.reflect.Field;

/**
 * Stand-in for FirebaseUI's ClassSnapshotParser: makes a model of the class and fills each of
 * its public fields from the snapshot's value of the same name.
 */
public class b_2<T> {
    private final Class<T> type;

    public b_2(Class<T> type) {
        this.type = type;
    }

    public T a(d.c.c.i.b_2 snapshot) {
        try {
            T model = type.getDeclaredConstructor().newInstance();
            JSONObject value = (JSONObject) snapshot.b;
            for (Field field : type.getFields()) {
                if (value.has(field.getName())) {
                    field.set(model, value.get(field.getName()));
                }
            }
            return model;
        } catch (Exception e) {
            throw new d.c.c.i.d_2("Could not convert " + snapshot.a + " to " + type.getName() + ": " + e);
        }
    }
}

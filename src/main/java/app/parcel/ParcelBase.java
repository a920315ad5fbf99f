package app.parcel;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * The base of parcel writers: holds the caches that a writer and its children share, and the
 * record operations that each writer implements.
 */
public abstract class ParcelBase {
    public final ArrayMap<String, Method> readMethodCache;
    public final ArrayMap<String, Method> writeMethodCache;
    public final ArrayMap<String, Class> classCache;

    /**
     * The maps are stored as given, not copied, so writers built on the same maps share their
     * entries.
     */
    public ParcelBase(ArrayMap<String, Method> readMethodCache, ArrayMap<String, Method> writeMethodCache,
            ArrayMap<String, Class> classCache) {
        this.readMethodCache = readMethodCache;
        this.writeMethodCache = writeMethodCache;
        this.classCache = classCache;
    }

    /**
     * In ParcelWriter this is true when a record with this id is found, and the next read then
     * gets that record's data.
     */
    public abstract boolean hasField(int fieldId);

    public abstract void startField(int fieldId);

    public abstract void finishField();

    public abstract ParcelBase createChild();
}

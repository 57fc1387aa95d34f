/*
 * Linked map with a hash index from key to list node, so lookups and removals skip the list scan
 * while order and iterator notification stay in the base class.
 */
package app.collections;

import java.util.HashMap;
import java.util.Map;

public class CacheMap<K, V> extends IterableLinkedMap<K, V> {
    private HashMap<K, Node<K, V>> map = new HashMap<>();

    public boolean contains(K akey) {
        return map.containsKey(akey);
    }

    @Override
    protected Node<K, V> findNode(K akey) {
        Node<K, V> entry = map.get(akey);
        return entry;
    }

    @Override
    public V put(K key, V v) {
        Node<K, V> target = findNode(key);
        if (target != null) {
            return target.value;
        } else {
            map.put(key, addEntry(key, v));
            return null;
        }
    }

    @Override
    public V remove(K key) {
        // Runs before the index removal because the base remove locates the node through the
        // overridden findNode, which reads the index.
        V removed = super.remove(key);
        map.remove(key);
        return removed;
    }

    // Returns the entry inserted just before the given key, or null.
    public Map.Entry<K, V> getEntry(K k) {
        if (contains(k)) {
            return map.get(k).prev;
        } else {
            return null;
        }
    }
}

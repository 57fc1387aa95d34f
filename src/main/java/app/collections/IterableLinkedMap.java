/*
 * Insertion-ordered map kept as a doubly linked list of immutable nodes, eldest at head and newest
 * at tail, with a linear key search that subclasses can replace. put appends only unseen keys;
 * remove first notifies every iterator still held in a weak registry, then unlinks the node, so
 * live iterators can step off it. The ascending and descending iterators walk between endpoints
 * fixed at creation, while the listener iterator follows the live links.
 */
package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.WeakHashMap;

public class IterableLinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
    /**
     * Weak keys let iterators the caller has dropped be collected and stop receiving removal
     * callbacks.
     */
    private WeakHashMap<RemovalListener<K, V>, Boolean> iterators = new WeakHashMap<>();
    private static final String NOT_SUPPORTED_OPERATION = "An entry modification is not supported";
    private int count = 0;
    /**
     * head and tail are both null when the map is empty, and both point at the same node when it
     * holds one entry.
     */
    Node<K, V> head;
    private Node<K, V> tail;

    /**
     * Iterates over entries in reverse insertion order.
     */
    public Iterator<Map.Entry<K, V>> descendingIterator() {
        // Starts at the newest node and stops at the node that is eldest now; entries appended
        // later are never reached by this iterator.
        DescendingIterator<K, V> descendingIterator = new DescendingIterator<>(tail, head);
        iterators.put(descendingIterator, false);
        return descendingIterator;
    }

    public Entry<K, V> eldest() {
        return head;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof IterableLinkedMap)) {
            return false;
        }
        IterableLinkedMap that = (IterableLinkedMap) o;
        if (this.size() != that.size()) {
            return false;
        }
        Iterator<Entry<K, V>> iterator1 = this.iterator();
        Iterator<Entry<K, V>> iterator2 = that.iterator();
        // Order matters: maps holding a=1,b=2 and b=2,a=1 have the same size, but their first
        // entries differ, so equals returns false.
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Entry<K, V> next1 = iterator1.next();
            Object next2 = iterator2.next();
            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }
        return !iterator1.hasNext() && !iterator2.hasNext();
    }

    @Override
    public int hashCode() {
        // Summing entry hashes ignores order, so any two maps that equals accepts also hash the
        // same.
        int h = 0;
        Iterator<Entry<K, V>> i = iterator();
        while (i.hasNext()) {
            h += i.next().hashCode();
        }
        return h;
    }

    protected Node<K, V> findNode(K key) {
        Node<K, V> entry;
        // Compares using each stored key's equals, walking from the eldest node; returns null when
        // the scan runs past the tail.
        for (entry = head; entry != null && !entry.key.equals(key); entry = entry.next) {
            // empty loop
        }
        return entry;
    }

    @Override
    public Iterator<Entry<K, V>> iterator() {
        // Walks from eldest to the node that is the tail at this moment, so later additions are
        // not visited.
        AscendingIterator<K, V> ascendingIterator = new AscendingIterator<>(head, tail);
        iterators.put(ascendingIterator, false);
        return ascendingIterator;
    }

    /**
     * Returns an iterator that keeps working when entries are added or removed while iterating.
     */
    public ListenerIterator listenerIterator() {
        ListenerIterator ascendingIterator = new ListenerIterator();
        iterators.put(ascendingIterator, false);
        return ascendingIterator;
    }

    public Entry<K, V> newest() {
        return tail;
    }

    protected Node<K, V> addEntry(K key, V v) {
        Node<K, V> newest = new Node<>(key, v);
        count++;
        if (tail == null) {
            head = newest;
        } else {
            tail.next = newest;
            newest.prev = tail;
        }
        tail = newest;
        return newest;
    }

    public V put(K key, V v) {
        Node<K, V> target = findNode(key);
        // An existing key keeps its first value; the old value is returned and v is dropped,
        // unlike java.util.Map.put.
        if (target != null) {
            return target.value;
        } else {
            addEntry(key, v);
        }
        return null;
    }

    public V remove(K key) {
        Node<K, V> target = findNode(key);
        if (target == null) {
            return null;
        } else {
            count--;
            // Listeners run before unlinking, so the removed node's prev and next still point at
            // its neighbours when iterators step off it.
            if (!iterators.isEmpty()) {
                for (RemovalListener<K, V> iter : iterators.keySet()) {
                    iter.onEntryRemoved(target);
                }
            }

            Node<K, V> prev = target.prev;
            Node<K, V> next = target.next;
            if (prev != null) {
                prev.next = next;
            } else {
                head = next;
            }

            if (target.next != null) {
                target.next.prev = prev;
            } else {
                tail = prev;
            }
            target.next = null;
            target.prev = null;
        }

        return target.value;
    }

    public int size() {
        return count;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        Iterator<Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * Entry whose key and value never change; setValue always throws, and equals only matches
     * another node with an equal key and value.
     */
    static class Node<K, V> implements Entry<K, V> {
        final K key;
        final V value;
        Node<K, V> prev;
        Node<K, V> next;

        Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }

            if (!(obj instanceof Node)) {
                return false;
            }

            Node entry = (Node<K, V>) obj;
            return key.equals(entry.key) && value.equals(entry.value);
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }

        @Override
        public V setValue(V object) {
            throw new UnsupportedOperationException(NOT_SUPPORTED_OPERATION);
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }
    }

    private class ListenerIterator implements Iterator<Entry<K, V>>, RemovalListener<K, V> {

        /**
         * current is the node last returned; first is true until the first next, and again after a
         * removed current turns out to have been the head.
         */
        private Node<K, V> current;
        private boolean first = true;

        @Override
        public void onEntryRemoved(Node<K, V> entry) {
            // With A,B,C and current B, removing B moves current to A; once B is unlinked, A.next
            // is C, so the next call returns C.
            if (entry == current) {
                current = current.prev;
                first = current == null; // case when current item is head
            }
        }

        @Override
        public Entry<K, V> next() {
            Node<K, V> retVal;
            if (first) {
                retVal = head;
                first = false;
            } else {
                retVal = current != null ? current.next : null;
            }
            current = retVal;
            return current;
        }

        @Override
        public boolean hasNext() {
            if (first) {
                return head != null;
            } else {
                // Links are read live, so entries appended after current still count as remaining.
                return current != null && current.next != null;
            }
        }
    }

    private static class DescendingIterator<K, V> extends LinkedIterator<K, V> {

        DescendingIterator(Node<K, V> start, Node<K, V> end) {
            super(start, end);
        }

        @Override
        Node<K, V> nextNode(Node<K, V> entry) {
            return entry.next;
        }

        @Override
        Node<K, V> previousNode(Node<K, V> entry) {
            return entry.prev;
        }
    }

    /**
     * advance calls previousNode, which here returns next, so iteration runs head to tail;
     * nextNode returns prev and is used only to pull end back when end is removed.
     */
    static class AscendingIterator<K, V> extends LinkedIterator<K, V> {

        AscendingIterator(Node<K, V> start, Node<K, V> end) {
            super(start, end);
        }

        @Override
        Node<K, V> nextNode(Node<K, V> entry) {
            return entry.prev;
        }

        @Override
        Node<K, V> previousNode(Node<K, V> entry) {
            return entry.next;
        }
    }

    private static abstract class LinkedIterator<K, V> implements Iterator<Entry<K, V>>, RemovalListener<K, V> {
        /**
         * start is the next node to hand out, or null once done; end is the last node to visit.
         */
        Node<K, V> start;
        Node<K, V> end;

        LinkedIterator(Node<K, V> start, Node<K, V> end) {
            this.end = end;
            this.start = start;
        }

        abstract Node<K, V> nextNode(Node<K, V> entry);

        abstract Node<K, V> previousNode(Node<K, V> entry);

        private Node<K, V> advance() {
            if (start == end || end == null) {
                return null;
            }
            return previousNode(start);
        }

        @Override
        public void onEntryRemoved(Node<K, V> entry) {
            // Removing the only node left in range clears both bounds; otherwise a removed end
            // moves one step back toward start, and a removed start moves one step on. Ascending
            // over A,B,C with start B and end C: removing C sets end to B, so the next call
            // returns B and finishes.
            if (end == entry && entry == start) {
                start = null;
                end = null;
            }
            if (end == entry) {
                end = nextNode(end);
            }
            if (start == entry) {
                start = advance();
            }
        }

        @Override
        public Entry<K, V> next() {
            Node<K, V> result = start;
            start = advance();
            return result;
        }

        @Override
        public boolean hasNext() {
            return start != null;
        }
    }

    interface RemovalListener<K, V> {
        void onEntryRemoved(Node<K, V> entry);
    }
}

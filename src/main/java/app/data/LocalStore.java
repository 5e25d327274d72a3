/*
 * Declares the operations of a keyed local store. Callers read, remove, delete and refresh entries
 * by Key, save items, records and statuses against an Entity, and add or replace tag sets.
 * runInTransaction runs a Callable and returns its result as type T.
 */
package app.data;

import keys.Key;
import records.Entity;
import records.Record;
import results.Result;
import tags.Tag;
import tags.Ticket;

import java.util.Set;
import java.util.concurrent.Callable;

public interface LocalStore {

    Result getEntry(Key key);

    void removeEntry(Key key);

    <T> T runInTransaction(Callable<T> callable);

    void saveItem(Entity entityData, Ticket item, long timestamp);

    void deleteOlderThan(long threshold);

    void replaceTags(Key key, Set<Tag> oldTags, Set<Tag> newTags);

    void deleteEntry(Key key);

    void insertRecord(Entity entityData, Record record);

    void updateRecord(Entity entityData, Record record);

    void updateRecordAt(Entity entityData, Record record, long fee);

    void updateStatus(Key key, Ticket status);

    void refreshEntry(Key key);

    void saveStatus(Entity entityData, Ticket status);

    void addTags(Key key, Set<Tag> tags);
}

/*
 * Deprecated file cache that stores a config snapshot with Java object serialization. readFile
 * turns a stored SerializedCache back into a SnapshotConfig through its builder, and writeFile
 * wraps a ConfigSource in a SerializedCache and writes it through AtomicFile; cache keys come from
 * encodeDataId with false.
 */
package storage.file;

import app.config.ConfigSource;
import app.config.events.ConfigEvents;
import app.config5.DataId;
import app.config5.SnapshotConfig;
import kotlin.Lazy;
import app.util.AccountEncodingKt;

import android.util.AtomicFile;

import logging.Logger2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

@Deprecated
public final class FileCacheStorage extends BaseFileCache {

  public FileCacheStorage(Lazy file, ConfigEvents configEvents, Logger2 logger) {
    super(file, configEvents, logger);
  }

  @Override
  public final String keyOf(DataId id) {
    return AccountEncodingKt.encodeDataId(id, false);
  }

  @Override
  public final ConfigSource readFile(File file) {
    try (ObjectInputStream objectInputStream =
             new ObjectInputStream(new FileInputStream(file))) {
      // The stored object must be a SerializedCache; any other class raises ClassCastException,
      // which the catch below handles like any read failure.
      final SerializedCache serializedCache = (SerializedCache) objectInputStream.readObject();
      final SnapshotConfig.SnapshotBuilder builder = new SnapshotConfig.SnapshotBuilder();
      builder.code = serializedCache.version;
      builder.body = serializedCache.name;
      builder.headers = serializedCache.attributes;
      final Map<String, Object> values = serializedCache.values;
      // Null values leave the snapshot without entries; each entry is put with the value first and
      // the key second.
      if (values != null) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
          final String key = entry.getKey();
          builder.put(entry.getValue(), key);
        }
      }
      return new SnapshotConfig(builder);
    } catch (Exception e) {
      clearCache();
      logger.error("FileCacheStorage", "Data is cleared", e);
    }
    return null;
  }

  @Override
  public final void writeFile(File file, ConfigSource configSource) {
    SerializedCache serializedCache = new SerializedCache(configSource);
    AtomicFile atomicFileWriter = new AtomicFile(file);
    FileOutputStream fileOutputStream = null;
    try {
      // If the write cannot start, the IOException is swallowed and nothing is written.
      fileOutputStream = atomicFileWriter.startWrite();
    } catch (IOException ignore) {
    }
    if (fileOutputStream != null) {
      try (ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream)) {
        objectOutputStream.writeObject(serializedCache);
        // finishWrite commits the new file; on an IOException failWrite discards the partial one,
        // leaving the previous content in place.
        atomicFileWriter.finishWrite(fileOutputStream);
      } catch (IOException e) {
        atomicFileWriter.failWrite(fileOutputStream);
      }
    }
  }

  public static final class SerializedCache implements Serializable {

    public final Integer version;
    public final String name;
    public final Map<String, Object> values;
    public final Map<String, String> attributes;

    public SerializedCache(ConfigSource configSource) {
      this.version = configSource.getCode();
      this.name = configSource.getLabel();
      // The cast requires a SnapshotConfig; the values map is wrapped read-only, and its contents
      // must be serializable for writeObject to succeed.
      this.values = Collections.unmodifiableMap(((SnapshotConfig) configSource).values);
      this.attributes = configSource.getParams();
    }
  }
}

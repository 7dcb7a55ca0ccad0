package com.mibevia.database.simple_file;

import android.content.Context;
import android.os.Environment;

import com.mibevia.database.simple_db.IDBCallback;
import com.mibevia.database.simple_db.ISimpleDB;
import com.mibevia.database.simple_file.model.EnviromentStateModel;
import com.mibevia.utils.ApplicationTaskExecuter;
import com.home.nomvc.WorldContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

/**
 * File database on external storage. Each key is kept in its own file under
 * Android/data/&lt;package&gt;/&lt;tag path&gt;. Shared instances use a common folder
 * instead of the app package, so other applications can read the same data.
 */
public class SimpleFile implements ISimpleDB
{
  private static final String EXTENTION = ".example";
  private Object synObject = new Object();
  private Hashtable<String, Object> synHashtable = new Hashtable<String, Object>();
  private File rootFile;
  private EnviromentStateModel enviromentStateModel;

  public SimpleFile(Context context, String tag, boolean shared)
  {
    // Dots in the tag become folder separators, so tag "a.b" maps to the folder a/b under the
    // root.
    String savepath = tag.replaceAll("\\.", File.separator);
    File outputFileFolder = Environment.getExternalStorageDirectory();

    String packageName;
    if (shared)
    {
      // Shared instances all use the same fixed folder name, so every caller with the same tag
      // reads and writes the same files.
      packageName = "com.example";
    } else
    {
      packageName = context.getPackageName();
    }
    String androidDatFormat = "Android" + File.separator + "data" + File.separator + packageName + File.separator;
    rootFile = new File(outputFileFolder, androidDatFormat + savepath);

    // The availability flag is read on every call rather than copied here, so later state checks
    // take effect on existing instances.
    enviromentStateModel = WorldContext.context.getModel(EnviromentStateModel.class);
  }

  public SimpleFile(Context context, String tag)
  {
    this(context, tag, false);
  }

  /**
   * Put tag (key value pair) to file
   */
  @Override
  public void put(final Object tag, final Object object)
  {
    // When storage is not mounted the write is silently dropped.
    if (!enviromentStateModel.isAvailable)
    {
      return;
    }

    Object synKey = getSynKey(tag);

    // Locking per tag lets different keys be written in parallel while writes and reads of one key
    // never overlap.
    synchronized (synKey)
    {
      // Creates the folder tree on each write, since the storage may have been remounted or
      // cleared since construction.
      rootFile.mkdirs();
      File file = new File(rootFile, tag.toString() + SimpleFile.EXTENTION);
      // The stream is closed even when writing fails.
      try (FileOutputStream out = new FileOutputStream(file))
      {
        // The value is stored as its toString() text, so get returns a String and never the
        // original object type.
        out.write(object.toString().getBytes());
        out.flush();
      } catch (FileNotFoundException e)
      {
        e.printStackTrace();
      } catch (IOException e)
      {
        e.printStackTrace();
      }
    }

  }

  /**
   * Get value from the file in the external storage folder. Each tag has its own file
   */
  @Override
  public String get(Object tag)
  {
    if (!enviromentStateModel.isAvailable)
    {
      return null;
    }

    String result = null;
    Object synKey = getSynKey(tag);

    synchronized (synKey)
    {
      try
      {
        File file = new File(rootFile, tag.toString() + SimpleFile.EXTENTION);
        if (file.exists())
        {
          // The stream is closed even when reading fails.
          try (FileInputStream input = new FileInputStream(file))
          {
            // The buffer is sized from available() and filled by a single read, which assumes the
            // whole file is readable in one call.
            byte[] data = new byte[input.available()];
            input.read(data);

            result = new String(data);
          }
        }

      } catch (FileNotFoundException e)
      {
        e.printStackTrace();
      } catch (IOException e)
      {
        e.printStackTrace();
      }
    }

    return result;
  }

  @Override
  public void asyncGet(final Object tag, final IDBCallback callBack)
  {
    if (!enviromentStateModel.isAvailable)
    {
      // With no storage the callback still fires, synchronously on the caller's thread, with a
      // null value.
      callBack.dbValueLoaded(tag, null);
    } else
    {
      ApplicationTaskExecuter.execute(new Runnable()
      {
        @Override
        public void run()
        {
          callBack.dbValueLoaded(tag, get(tag));
        }
      });
    }
  }

  @Override
  public void asyncPut(final Object tag, final Object object)
  {
    if (!enviromentStateModel.isAvailable)
    {
      return;
    }

    ApplicationTaskExecuter.execute(new Runnable()
    {
      @Override
      public void run()
      {
        put(tag, object);
      }
    });
  }

  /**
   * Returns the lock object for the given tag, creating it on first use
   */
  private Object getSynKey(Object tag)
  {
    // The global lock makes lookup and creation atomic, so two threads asking for a new tag get
    // the same lock object.
    synchronized (synObject)
    {
      // Locks are keyed by the tag's string form, matching the file name, so different tag objects
      // with equal text share one lock.
      String filename = tag.toString();
      Object synKey = synHashtable.get(filename);

      if (synKey == null)
      {
        synKey = new Object();
        synHashtable.put(filename, synKey);
      }
      return synKey;
    }
  }

}

package usage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.driver.AndroidSQLiteDriver;

import app.callbacks.DispatchingHandler;
import app.viewmodel.LayoutBlock;

import java.io.File;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A Session written through the DAO's insert (LayoutBlock's kind) reads back by package and date. */
@RunWith(RobolectricTestRunner.class)
public class SessionStoreTest {
  @Test
  public void aSessionWrittenIsFoundByPackageAndDate() throws Exception {
    File db = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sessions.db");
    SQLiteConnection connection = new AndroidSQLiteDriver().open(db.getPath());
    SQLiteStatement create = connection.prepare("CREATE TABLE Session (package_name TEXT NOT NULL, date INTEGER NOT NULL,"
        + " duration INTEGER NOT NULL, count INTEGER NOT NULL, version_name TEXT, version_code INTEGER NOT NULL,"
        + " PRIMARY KEY(package_name, date))");
    create.step();
    create.close();
    Date day = new Date(1_700_000_000_000L);
    new LayoutBlock(new SessionDaoImpl(), 2, new Session("com.whatsapp", day, 5000L, 3, null, 12)).invoke(connection);

    Session found = (Session) new DispatchingHandler("com.whatsapp", 2, day).invoke(connection);
    assertEquals(5000L, found.duration);
    assertEquals(3, found.count);
    assertNull(found.versionName);
    assertEquals(12, found.versionCode);
    assertEquals(day, found.date);
    assertNull(new DispatchingHandler("com.whatsapp", 2, new Date(0L)).invoke(connection));
    connection.close();
  }
}

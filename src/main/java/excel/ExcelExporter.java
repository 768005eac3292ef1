package excel;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import org.apache.poi.hssf.record.crypto.Biff8EncryptionKey;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

import java.io.File;
import java.io.FileOutputStream;

import feedback.MessageCallback;

/**
 * Exports the rows of one SQL query over a database file to an .xls sheet: the column names (the
 * query's aliases) form the first row. With a password the workbook is encrypted with it. The
 * file goes to the app's documents folder; the callback hears of the result on the main thread.
 */
public final class ExcelExporter {
    public final Context context;
    public String dbPath;
    public String sql;
    public String sheetName;
    public String fileName;
    public String password;
    /** The file written by the last export. */
    public File outputFile;

    public ExcelExporter(Context context) {
        this.context = context;
    }

    public File outputDirectory() {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files folder is the fallback.
        return dir != null ? dir : context.getFilesDir();
    }

    public void export(MessageCallback callback) {
        // The main looper makes the callback run on the UI thread, whichever thread export was
        // called from.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String error = null;
            try {
                write();
            } catch (Exception e) {
                // String.valueOf turns a null message into "null", so any failure reaches
                // showMessage and never the success message.
                error = String.valueOf(e.getMessage());
            }
            // This copy is effectively final, so the posted lambda can capture it.
            String message = error;
            main.post(() -> {
                if (message == null) {
                    callback.showDefaultMessage();
                } else {
                    callback.showMessage(message);
                }
            });
        }).start();
    }

    /** Runs the query and writes the workbook; throws when the database or the file fails. */
    public void write() throws Exception {
        File dir = outputDirectory();
        // The result of mkdirs is ignored; if the folder is missing, opening the output stream
        // fails and that failure is reported.
        dir.mkdirs();
        // An existing file with the same name is overwritten.
        File file = new File(dir, fileName);
        // The database is opened read-only. The workbook, the cursor and then the database are
        // closed in reverse order, even when a step fails.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery(sql, null);
             HSSFWorkbook workbook = new HSSFWorkbook()) {
            Sheet sheet = workbook.createSheet(sheetName);
            Row header = sheet.createRow(0);
            // Row 0 holds the column names, so data rows start at 1.
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                header.createCell(i).setCellValue(cursor.getColumnName(i));
            }
            int rowIndex = 1;
            while (cursor.moveToNext()) {
                Row row = sheet.createRow(rowIndex++);
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Integers and reals become numeric cells, NULL becomes an empty cell, and
                    // every other type goes through getString.
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_INTEGER:
                            // The long is stored as a double, so values past 2^53 lose precision:
                            // 9007199254740993 is written as 9007199254740992.
                            row.createCell(i).setCellValue(cursor.getLong(i));
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row.createCell(i).setCellValue(cursor.getDouble(i));
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            row.createCell(i);
                            break;
                        default:
                            row.createCell(i).setCellValue(cursor.getString(i));
                            break;
                    }
                }
            }
            // An empty password counts as none, and the file is then written unencrypted.
            boolean encrypt = password != null && !password.isEmpty();
            if (encrypt) {
                Biff8EncryptionKey.setCurrentUserPassword(password);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                workbook.write(out);
            } finally {
                if (encrypt) {
                    // The password is cleared in finally, so a later export on this thread without
                    // a password is not encrypted with it.
                    Biff8EncryptionKey.setCurrentUserPassword(null);
                }
            }
        }
        // This is set only after a successful write; a failed export leaves the previous file in
        // place.
        outputFile = file;
    }
}

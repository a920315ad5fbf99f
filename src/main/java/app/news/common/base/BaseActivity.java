package app.news.common.base;

import androidx.appcompat.app.AppCompatActivity;

/** The screens' base: an AppCompatActivity whose action bar shows the screen's title. */
public class BaseActivity extends AppCompatActivity {

    public void setScreenTitle(String title) {
        setTitle(title);
    }
}

package ru.midenix.vitser.note;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Кастомный класс рисования
 */
public class PaintView extends View {
    // Переменные
    public static int BRUSH_SIZE = 10;
    public static final int DEFAULT_COLOR = Color.parseColor("#626e76");
    public static final int DEFAULT_BG_COLOR = Color.WHITE;
    public static final float TOUCH_TOLERANCE = 4;
    public float mX, mY;
    public Path mPath;
    public Paint mPaint;
    public ArrayList<FingerPath> paths = new ArrayList<>(); // Массив аранений о рисовании и цвете
    public ArrayList<ArrayList<FingerPath>> pathsBackGo = new ArrayList<>(); // Массивы при нажатии кнопки назад
    public ArrayList<ArrayList<FingerPath>> globalBackGo = new ArrayList<>(); // Массивы при нажатии кнопки вперед
    public int currentColor; // Текущий цвет рисования
    public int strokeWidth; // Толщина рисования
    public int backgroundColor = DEFAULT_BG_COLOR; // Цвет холста
    public Bitmap mBitmap; // Послойное рисование
    public Canvas mCanvas;
    public Paint mBitmapPaint = new Paint(Paint.DITHER_FLAG); // Установка качества
    public Bitmap testBitmap; // Послойное рисование_2
    public Canvas testCanvas;
    public Bitmap rBitmap; // Только если это редактирование заметки.
    public boolean redact = false;
    public boolean controll_delete = false;

    public PaintView(Context context) {
        this(context, null);
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setFilterBitmap(true);
        mPaint.setColor(DEFAULT_COLOR);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setXfermode(null);
        mPaint.setAlpha(0xff);

    }
    public void init(DisplayMetrics metrics){
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        currentColor = DEFAULT_COLOR;
        strokeWidth = BRUSH_SIZE;
        setBitmapCreate();
    }
    // Переопределение прорисовки
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(redact) {
            mCanvas.drawColor(Color.WHITE); //Цвет холста
            testCanvas.drawColor(Color.TRANSPARENT);
            canvas.drawBitmap(rBitmap, 0, 0, mBitmapPaint); //Выгрузка изображения на холст

            for (FingerPath fp : paths) {
                mPaint.setColor(fp.color);
                mPaint.setStrokeWidth(fp.strokeWidth);
                mPaint.setMaskFilter(null); //Без фильтра маски
                canvas.drawPath(fp.path, mPaint); //Рисование
                testCanvas.drawPath(fp.path, mPaint); //Рисование на тестовом холсте
            }
        }else{
            mCanvas.drawColor(Color.WHITE);
            testCanvas.drawColor(Color.WHITE);

            for (FingerPath fp : paths) {
                mPaint.setColor(fp.color);
                mPaint.setStrokeWidth(fp.strokeWidth);
                mPaint.setMaskFilter(null);
                mCanvas.drawPath(fp.path, mPaint);
                testCanvas.drawPath(fp.path, mPaint);
            }

            canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
        }
    }
    // Старт нового касания (точка рисования)
    public void touchStart(float x, float y) {
        mPath = new Path();
        FingerPath fp = new FingerPath(currentColor, strokeWidth, mPath);
        paths.add(fp);
        mPath.reset();
        mPath.moveTo(x, y);
        mX = x;
        mY = y;
    }
    // Проверка сдвигла ли точка рисования
    private void touchMove(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        //Обработка сдвига рисования
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            mPath.quadTo(mX, mY, (x+mX)/2, (y+mY)/2); //Задание пути рисования
            mX = x;
            mY = y;
        }
    }
    // Конец рисования
    private void touchUp() {
        //Добавление конечной точки рисования
        mPath.lineTo(mX, mY);
        // Отменённые состояния после нового мазка не вернуть: обрезаем историю
        globalBackGo.subList(pathsBackGo.size(), globalBackGo.size()).clear();
        //Добавление в глобального массив состояния холста
        globalBackGo.add(new ArrayList<>(paths));

        // Добавление состояния в массив необходимый для возврата
        if (pathsBackGo.size() == globalBackGo.size()) {
            pathsBackGo.add(new ArrayList<>(paths)); // Добавляем состояние по захваченному состоянию
            if (globalBackGo.size() >= 1) {
                PaintActivity.enabledBackAndGo(false, true); //Включаем кнопки
            }

        } else {
            pathsBackGo.clear(); // Очищаем массив возврата
            for (int i = 0; i <= globalBackGo.size() - 1; i++) {
                pathsBackGo.add(new ArrayList<>(globalBackGo.get(i))); // Заполняем массив возврата на основе глобального массива возврата
            }
            if (globalBackGo.size() >= 1) {
                PaintActivity.enabledBackAndGo(false, true);
            }
        }
    }

    // Отчистка холста
    public void clear() {
        backgroundColor = DEFAULT_BG_COLOR;
        testBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        rBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        testCanvas = new Canvas(testBitmap);
        redact = false;

        paths.clear();
        pathsBackGo.clear();
        globalBackGo.clear();
        controll_delete = true;

        PaintActivity.enabledBackAndGo(false, false);
        invalidate();
    }
    // Метод назад
    public void useBack(){
        if(pathsBackGo.size()>= 1) {
            if (pathsBackGo.size() == 1) { // Отчистка если назад и рисование на холсте
                paths.clear(); // Отчистка массива рисования
                pathsBackGo.clear(); // Отчистка массива возврата
            } else {
                pathsBackGo.remove(pathsBackGo.get(pathsBackGo.size() - 1)); // Удаление из массива возврата предыдущего состояния
                paths = pathsBackGo.get(pathsBackGo.size() - 1); // Возвращение к предыдущему состоянию
            }
            // Управление кнопкой "Возврат и Вперед"
            if(pathsBackGo.size()<1){
                PaintActivity.enabledBackAndGo(true, false);
            }else{
                PaintActivity.enabledBackAndGo(true, true);
            }
            // Управление холстом
            // Проверка, редактируется ли имеющееся изображение
            if (redact) {
                // Редактируем уже имеющий изображение
                testBitmap = rBitmap.copy(Bitmap.Config.ARGB_8888, true);
                testCanvas = new Canvas(testBitmap);
            } else {
                // Чистый холст
                testBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                testCanvas = new Canvas(testBitmap);
            }
            invalidate();
        }
    }
    // Метод вперед
    public void useGo(){
        if(pathsBackGo.size()<globalBackGo.size()){
            pathsBackGo.add(new ArrayList<>(globalBackGo.get(pathsBackGo.size())));
            paths = pathsBackGo.get(pathsBackGo.size()-1);
            // Управление кнопкой
            if(pathsBackGo.size()==globalBackGo.size()){
                PaintActivity.enabledBackAndGo(false, true);
            }else{
                PaintActivity.enabledBackAndGo(true, true);
            }
            // Управление холстом
            if(redact){
                testBitmap = rBitmap.copy(Bitmap.Config.ARGB_8888, true);
                testCanvas = new Canvas(testBitmap);
            }else{
                testBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                testCanvas = new Canvas(testBitmap);
            }
            invalidate();
        }
        pathsBackGo.size();
        globalBackGo.size();
    }
    // Обработничик событий
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                touchStart(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                touchMove(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                touchUp();
                invalidate();
                break;
        }
        return true;
    }
    // Получение холста служебное
    public void setBitmapCreate(){
        testBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        testCanvas = new Canvas(testBitmap);
        redact = false;
    }
    // Получение изображения
    public void setBitmapRedact(Bitmap bit){
        rBitmap = bit.copy(Bitmap.Config.ARGB_8888, true);
        testBitmap = rBitmap.copy(Bitmap.Config.ARGB_8888, true);
        testCanvas = new Canvas(testBitmap);
        redact = true;
    }
    // Изменения цета рисования
    public void setColor(int color) {
        currentColor = color;
    }
    // Изменение толщины рисования
    public void setBrushSize(int size) {
        BRUSH_SIZE = size;
        strokeWidth = size;
    }
}

package teltato.printer.print;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import teltato.printer.TeltaTo;

/**
 * Turns a Bitmap into printer raster data. Intermediate buffers are row-major with 4 bytes per
 * pixel (R, G, B, alpha), and dots are 1 for print and 0 for blank.
 */
public final class BitmapManager {
  public static final int MODE_ESC_8DOT = 8;
  public static final int MODE_ESC_24DOT = 24;
  public static final int MODE_GSV0 = 0;
  private static final String TAG = BitmapManager.class.getSimpleName();

  private static final boolean DEBUG = TeltaTo.D;

  public static int getBitmapHeight(final Bitmap image, final int maxWidth) {
    final int srcWidth = image.getWidth();
    final int srcHeight = image.getHeight();
    // The image is scaled to maxWidth either way, so the height follows the same ratio. For
    // example, width 1000 and height 500 at maxWidth 384 give 192.
    return maxWidth * srcHeight / srcWidth;
  }

  public static byte[] bitmap2printerData(final Bitmap image, final int maxWidth, final int threshold, final int mode, final boolean applyAutoThreshold) {
    int analyzedThreshold = threshold;
    int bleedLevel = 2; // Threshold value of BleedMask (1:Echo bleed, 2:little)
    boolean autoLevel = false;

    // Adding 10000 to the threshold turns on auto levelling and the coarser bleed level. For
    // example, 10050 means threshold 50 with auto level.
    if (analyzedThreshold >= 10000) { // to activate auto level mode
      bleedLevel = 1;
      autoLevel = true;
      analyzedThreshold -= 10000; // recover original threshold value
    }
    // Zero is raised to 1 because a zero threshold makes makeMonoGsvData print every dot. With 1,
    // the cut-off is 1*255/100 = 2.
    if (analyzedThreshold == 0) {
      analyzedThreshold = 1;
    }

    final int height = getBitmapHeight(image, maxWidth);

    // bitmap TO graycolor byte[]
    byte[] rgbBuffer;
    // Only this path converts to gray and dithers. Otherwise the raw RGB values go straight to the
    // threshold test.
    if (applyAutoThreshold) {
      rgbBuffer = bitmap2Bytes(image, maxWidth, height, true);
      convertToGray(rgbBuffer, maxWidth, height, autoLevel);
      makeDiffusionImageData(rgbBuffer, maxWidth, height, bleedLevel);
    } else {
      rgbBuffer = bitmap2Bytes(image, maxWidth, height, false);
    }

    byte[] brfDataBuffer;
    // Any mode other than 8 or 24, MODE_GSV0 included, gives headerless GS v 0 rows.
    if (mode == MODE_ESC_8DOT || mode == MODE_ESC_24DOT) { //esc mode
      brfDataBuffer = makeMonoImageData(rgbBuffer, maxWidth, height, analyzedThreshold, mode);
    } else { // grs or gsv0 mode
      brfDataBuffer = makeMonoGsvData(rgbBuffer, maxWidth, height, analyzedThreshold, false);
    }
    return brfDataBuffer;
  }

  private static byte[] bitmap2Bytes(final Bitmap image, final int width, final int height, final boolean filter) {

    final Bitmap scaledImage = Bitmap.createScaledBitmap(image, width, height, filter);
    final Bitmap sourceImage;
    // RGB565 변환
    sourceImage = Bitmap.createBitmap(scaledImage.getWidth(), scaledImage.getHeight(), Bitmap.Config.RGB_565);

    final Paint paint = new Paint();
    paint.setDither(false);
    final Paint paintFill = new Paint();
    paintFill.setColor(Color.WHITE);
    final Canvas canvas = new Canvas();
    canvas.setBitmap(sourceImage);
    // RGB_565 has no alpha, so the white fill is painted first to make transparent areas come out
    // white instead of black.
    canvas.drawRect(0, 0, width, height, paintFill); // 흰색 Background 적용
    canvas.drawBitmap(scaledImage, 0, 0, paint);

    // createScaledBitmap can hand back the source itself. The temporary is recycled only when it
    // is a different object, so the caller's bitmap is kept.
    if (scaledImage.hashCode() != image.hashCode()) { // source vs scaled bitmap. 임시 scaled bitmap 재활용 하기
      scaledImage.recycle();
    }

    if (DEBUG) {
      Log.i("Support", "source image has alpha channel. ( converted to RGB565: 16bit )");
    }

    // PixelBuffer 만들고, bitmap으로부터 읽는다. RGB565 (16bit)
    final ByteBuffer imageBuffer = ByteBuffer.allocate(width * height * 2);
    // RGB565 uses 2 bytes per pixel, which matches the width*height*2 buffer.
    sourceImage.copyPixelsToBuffer(imageBuffer);

    if (DEBUG) {
      Log.i(TAG, "scaledImage " + sourceImage.getConfig());
    }

    // The pixels have already been copied out, so the RGB565 copy is no longer needed.
    if (image.hashCode() != sourceImage.hashCode()) { // source vs scaled bitmap. 임시 scaled bitmap 재활용 하기
      sourceImage.recycle();
    }

    // to rgb byte[] from pixel buffer.
    byte[] rgbBuffer;
    ((Buffer) imageBuffer).position(0);
    rgbBuffer = byteBuffer2Bytes(imageBuffer, imageBuffer.remaining(), width, height);
    ((Buffer) imageBuffer).clear();

    if (DEBUG) {
      Log.i(TAG, "prnDataSize " + rgbBuffer.length + "[" + rgbBuffer.length + "]");
    }
    return rgbBuffer;
  }

  public static byte[] byteBuffer2Bytes(final ByteBuffer pixelBuffer, final int remaining, final int width, final int height) {
    final int bytesPerPixel = 2; // RGB565(16bit)
    // The output is sized from width and height, so remaining must equal width*height*2 or the
    // index runs past the array.
    final byte[] rgbBuffer = new byte[width * height * 4]; // RGBA8888 (32bit)

    int rgbBufferIdx = 0;
    for (int i = 0; i < remaining; i += bytesPerPixel) { // All Pixel loop
      // The low byte of each pixel is read at i and the high byte at i+1.
      final int rgb565 = word(pixelBuffer.get(i + 1), pixelBuffer.get(i));
      final int red = red(rgb565);
      final int green = green(rgb565);
      final int blue = blue(rgb565);
      rgbBuffer[rgbBufferIdx++] = (byte) red; // red
      rgbBuffer[rgbBufferIdx++] = (byte) green; // green
      rgbBuffer[rgbBufferIdx++] = (byte) blue; // blue
      rgbBuffer[rgbBufferIdx++] = (byte) 255; // ALPHA(FF)
    }
    return rgbBuffer;
  }

  /**
   * Gray image. (Y) = 0.2125R + 0.7154G + 0.0721B, optionally auto leveled with the cumulative histogram.
   */
  public static void convertToGray(final byte[] rgbBuffer, final int width, final int height, final boolean autoLevel) {
    final int[] histogramArray = new int[256]; // 255 + 1

    if (DEBUG) {
      Log.i(TAG, "start to make GRAY SCALE with Auto Leveling");
    }

    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        final int pos = (y * width + x) * 4; //xy좌표 -> pixel위치로 변환. (4byte)
        final int redVal = byte2Int(rgbBuffer[pos + 0]);
        final int greenVal = byte2Int(rgbBuffer[pos + 1]);
        final int blueVal = byte2Int(rgbBuffer[pos + 2]);

        //Grey 스케일변환 및 값 추출
        final int grayVal = (int) (0.2125 * redVal + 0.7154 * greenVal + 0.0721 * blueVal);
        rgbBuffer[pos + 0] = rgbBuffer[pos + 1] = rgbBuffer[pos + 2] = (byte) grayVal;

        histogramArray[grayVal & 0xff]++; // histogram 저장

      }
    }

    if (autoLevel) {
      // 이미지 화소별 면적 ratio 계산, 0~255 단계 변환 비율 계산.
      final float ratio = (float) (255.0 / (width * height)); // 히스토그램 전체 면적이 255가 되어야 함.
      // After this prefix sum, entry i counts the pixels with gray at or below i. The last entry
      // equals width*height, which maps to 255.
      for (int i = 1; i < 256; i++) {
        histogramArray[i] += histogramArray[i - 1];
      }

      //그레이 스케일:  ARGB 를 구성하는 LSB R값만 넣는다.
      for (int y = 0; y < height; y++) {
        for (int x = 0; x < width; x++) {
          final int pos = (y * width + x) * 4; //xy좌표 -> pixel위치로 변환. (4byte)
          final int levelVal = byte2Int(rgbBuffer[pos + 0]);
          final byte convertValue = (byte) Math.round(histogramArray[levelVal] * ratio);
          rgbBuffer[pos + 0] = rgbBuffer[pos + 1] = (byte) (convertValue > 255 ? 255 : convertValue);
          rgbBuffer[pos + 2] = rgbBuffer[pos + 0];
        }
      }
    }
  }

  /**
   * Level 1 gives black or white at 128. Level 2 gives four steps (32, 96, 160, 224); for example,
   * 200 maps to 3*64+32 = 224. Level 3 gives eight steps from 16 to 240.
   */
  public static int getNearest(final int operant, final int level) {
    switch (level) {
      case 1:
        return operant >= 128 ? 255 : 0;
      case 2:  // Threshold value of BleedMask (1:Echo bleed, 2:little)
        return (byte) (operant / 64) * 64 + 32;
      case 3:
        return (byte) (operant / 32) * 32 + 16;
      default:
        return operant >= 128 ? 255 : 0;
    }
  }

  /**
   * Diffusion-image to Mono-image (error diffusion dithering).
   */
  public static void makeDiffusionImageData(final byte[] image, final int width, final int height, final int threshold) {
    if (DEBUG) {
      Log.i(TAG, "make_diffusion_image_data: " + threshold);
    }
    int operant = 0;
    int pos;
    final int channelSize = 4; // R,G,B,Alpha
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) { //  error diffusion matrix
        int color = 0;
        pos = (y * width + x) * channelSize; //xy좌표 -> 1byte gray값 위치
        operant = byte2Int(image[pos + color]);
        operant = getNearest(operant, threshold); // 오차확산법 로직 =현재 좌표(*)에서 오차 만큼 +/-
        final int errorValue = byte2Int(image[pos + color]) - operant; //오차계산 : 실제값 - 컨버트값
        image[pos + color] = (byte) operant; //현재 좌표값은 대체처리.
        // - ( x+1, y )
        if (x + 1 < width) { //iamge 오차값 : image + (pos+4Byte) : x+1,y
          int nPos = pos + channelSize;
          double result = byte2Int(image[nPos + color]) + (errorValue * 0.4375);

          // Clamped to 0..255 before storing, because a byte cast would wrap.
          if (result < 0.0d) {
            image[nPos + color] = 0; //모두 black 으로변경처리
          } else if (result >= 0.0d && result < 255.0d) {
            image[nPos + color] = (byte) Math.round(result);
          } else { // 상한
            image[nPos + color] = (byte) 255;
          }
        }

        // - ( x-1, y+1 ) = 3/16
        if (y + 1 < height) {
          // The lower-left neighbour is updated only when x is at least 1.
          if (x - 1 >= 0) {
            int nPos = pos + (channelSize * width) - channelSize;
            double result = byte2Int(image[nPos + color]) + (errorValue * 0.1875);

            if (result < 0.0d) {
              image[nPos + color] = 0; //모두 black 으로변경처리
            } else if (result >= 0.0d && result < 255.0d) {
              image[nPos + color] = (byte) Math.round(result);
            } else {
              image[nPos + color] = (byte) 255; // 상한
            }
          }
        }

        // - ( x, y+1 ) = 5/16
        if (y + 1 < height) {
          int nPos = pos + (channelSize * width);
          double result = byte2Int(image[nPos + color]) + (errorValue * 0.3125);

          if (result < 0.0d) {
            image[nPos + color] = 0; //모두 black 으로변경처리
          } else if (result >= 0.0d && result < 255.0d) {
            image[nPos + color] = (byte) Math.round(result);
          } else {
            image[nPos + color] = (byte) 255; // 상한
          }
        }

        // - ( x+1, y+1 ) = 1/16
        if (y + 1 < height && x + 1 < width) {
          int nPos = pos + (channelSize * width) + channelSize;
          double result = byte2Int(image[nPos + color]) + (errorValue * 0.0625);
          if (result < 0.0d) {
            image[nPos + color] = 0; //모두 black 으로변경처리
          } else if (result >= 0.0d && result < 255.0d) {
            image[nPos + color] = (byte) Math.round(result);
          } else {
            image[nPos + color] = (byte) 255; // 상한
          }
        }

        // The quantized value is copied into green and blue so the later threshold test sees a
        // gray pixel.
        image[pos + 0] = (byte) (operant);
        image[pos + 1] = (byte) (operant);
        image[pos + 2] = (byte) (operant);
      } // endfor .width
    } // endfor .height
  }

  private static byte getMonoDot(final byte red, final byte green, final byte blue, final int threshold) {
    // The threshold is a percentage; for example, 50 gives 127. A pixel stays blank only if all
    // three channels are above the cut-off.
    final int thresVal = threshold * 255 / 100;

    if ((byte2Int(red) > thresVal) & (byte2Int(green) > thresVal) & (byte2Int(blue) > thresVal)) {
      return 0x00;
    } else {
      return 0x01;
    }
  }

  /**
   * Mono image to ESC image data.
   */
  public static byte[] makeMonoImageData(final byte[] rgbBuffer, final int width, final int height, final int threshold, final int mode) {
    int MSB_PROCESSING = 0x00;
    final int NUMBER_OF_PRINTER_BIT = mode;
    // Rows are grouped into bands rounded up. For example, height 50 in 24-dot mode gives 3 bands,
    // and rows below the image are padded blank.
    final int PIXEL_HEIGHT = height / NUMBER_OF_PRINTER_BIT + ((height % NUMBER_OF_PRINTER_BIT != 0) ? 1 : 0);
    // Each band holds width*(bits/8) data bytes, a 5-byte ESC * m nL nH header and a 3-byte ESC J
    // n feed. For example, 384 dots in 24-dot mode give 1160 bytes.
    final int PRNBUF_LEN_PER_LINE = width * (NUMBER_OF_PRINTER_BIT / 8) + 5 + 3; // ESCCMD_LEN
    final int numberOfBuffer = PIXEL_HEIGHT * PRNBUF_LEN_PER_LINE;
    final byte[] prnBuf = new byte[numberOfBuffer];
    final byte mono_dot[] = new byte[NUMBER_OF_PRINTER_BIT];
    int line = 0;

    int bufferCounter = 0;
    while (line < height) {
      /* ESC/POS image command prefix */
      prnBuf[bufferCounter++] = 0x1b;
      prnBuf[bufferCounter++] = 0x2a;

      // ESC * m 33 selects 24-dot double density and m 1 selects 8-dot double density.
      if (NUMBER_OF_PRINTER_BIT == 24) { // mode 33 (24 dot)
        prnBuf[bufferCounter++] = 0x21;
      } else if (NUMBER_OF_PRINTER_BIT == 8) {
        prnBuf[bufferCounter++] = 0x01;
      }

      // The width in dots as nL then nH, low byte first.
      prnBuf[bufferCounter++] = (byte) (width % 256);
      prnBuf[bufferCounter++] = (byte) (width / 256);

      for (int x = 0; x < width; x++) {
        for (int k = 0; k < NUMBER_OF_PRINTER_BIT; k++) {
          if ((line + k) < height) {
            final int pos = ((line + k) * width + x) * 4; // xy좌표 -> Byte위치로 변환. (4Byte)
            MSB_PROCESSING = getMonoDot(rgbBuffer[pos + 0], rgbBuffer[pos + 1], rgbBuffer[pos + 2], threshold);
          } else {
            MSB_PROCESSING = 0x00;
          }

          mono_dot[k] = (byte) MSB_PROCESSING; // 8 bit 추출
        } //endfor k

        // Each column becomes bits/8 bytes, with the top dot in the most significant bit.
        for (int k = 0; k < NUMBER_OF_PRINTER_BIT / 8; k++) { // 한 세로줄을 메모리에 쓴다.
          final int dataByte = k * 8;
          byte columnData = 0x00;
          columnData |= (mono_dot[dataByte + 0] == 1) ? 0x80 : 0x00; // MSB
          columnData |= (mono_dot[dataByte + 1] == 1) ? 0x40 : 0x00;
          columnData |= (mono_dot[dataByte + 2] == 1) ? 0x20 : 0x00;
          columnData |= (mono_dot[dataByte + 3] == 1) ? 0x10 : 0x00;
          columnData |= (mono_dot[dataByte + 4] == 1) ? 0x08 : 0x00;
          columnData |= (mono_dot[dataByte + 5] == 1) ? 0x04 : 0x00;
          columnData |= (mono_dot[dataByte + 6] == 1) ? 0x02 : 0x00;
          columnData |= (mono_dot[dataByte + 7] == 1) ? 0x01 : 0x00; // LSB
          prnBuf[bufferCounter++] = columnData;
        } // endfor k
      } // endfor x

      /* ESC/POS enter command */
      prnBuf[bufferCounter++] = 0x1b;
      // ESC J feeds the paper by the band height (24 or 8 dots) so the bands join without gaps.
      prnBuf[bufferCounter++] = 0x4a;
      if (NUMBER_OF_PRINTER_BIT == 24) {
        prnBuf[bufferCounter++] = 0x18;
      } else if (NUMBER_OF_PRINTER_BIT == 8) {
        prnBuf[bufferCounter++] = 0x08;
      }

      line += NUMBER_OF_PRINTER_BIT;
    }

    return prnBuf;
  }

  /**
   * Pads to 32 binary digits and groups them in nibbles. For example, 0x1F gives seven "0000 "
   * groups and then "0001 1111 ".
   */
  public static String log(final int v) {
    String b = "";
    for (int i = 0; i < Integer.numberOfLeadingZeros(v); i++) {
      b += "0";
    }
    b += Integer.toBinaryString(v);

    String result = "";
    for (int i = 0; i < 32; i += 4) {
      result += b.substring(i, i + 4) + " ";
    }
    return result;
  }

  static int byte2Int(final byte b) {
    // Reads a byte as unsigned: (byte) 0xF0 gives 240, not -16.
    return b & 0xff;
  }

  public static int bytesOfWidth(final int width) {
    // Rounds up to whole bytes: 384 dots need 48 bytes and 385 dots need 49.
    return width / 8 + ((width % 8 != 0) ? 1 : 0); // 가로 한 line 바이트배열 사용 크기
  }

  public static byte[] makeMonoGsvData(final byte[] rgbBuffer, final int width, final int height, final int threshold, final boolean includeHeader) {
    final int widthBytes = bytesOfWidth(width); // 가로 한 line 바이트 사용크기
    final byte[] prnBitImage;
    int lineBitCounter = 0;
    final int gsvHeaderSize = 8; // GS v 0 command header
    int index = 0;

    // 명령어 데이터 크기만큼 버퍼만들기.
    if (includeHeader) {
        // The header is GS v 0 m xL xH yL yH, with m 0 for normal size and the width given in
        // bytes.
        prnBitImage = new byte[gsvHeaderSize + widthBytes * height];

        prnBitImage[index++] = 0x1d; // gs  CMD PREFIX
        prnBitImage[index++] = 0x76; // v
        prnBitImage[index++] = 0x30; // 0
        prnBitImage[index++] = 0x00;
        prnBitImage[index++] = (byte) (widthBytes % 256); // xL   1줄 가로 byte
        prnBitImage[index++] = (byte) (widthBytes / 256); // xH
        prnBitImage[index++] = (byte) (height % 256); // yL       줄수
        prnBitImage[index++] = (byte) (height / 256); // yH
      } else {
      prnBitImage = new byte[widthBytes * height];
    }

    if (DEBUG) {
      Log.i(TAG, "makeMonoGsvData[" + rgbBuffer.length + "]:" + prnBitImage.length);
    }

    // 변환 처리 begin..
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        // 1점 판독
        final int pos = (y * width + x) * 4;
        final int red = byte2Int(rgbBuffer[pos]);
        final int green = byte2Int(rgbBuffer[pos + 1]);
        final int blue = byte2Int(rgbBuffer[pos + 2]);

        // Unlike getMonoDot, a channel equal to the cut-off counts as blank here.
        final int thresVal = (int) (threshold * 255.0 / 100.0);
        int mono_dot = ((red >= thresVal) &&
            (green >= thresVal) &&
            (blue >= thresVal)) ? 0x00 : 0x01;
        if (threshold == 0) {
          mono_dot = 0x01;
        }
        // Bits fill from the most significant end, so x % 8 == 0 lands in 0x80. The buffer starts
        // zeroed and each bit is added once, so += acts as a bitwise OR.
        prnBitImage[index] += (mono_dot << (7 - (x % 8)));
        if (lineBitCounter == 7) {
          index++;
          lineBitCounter = 0;
        } else {
          lineBitCounter++;
        }
      } // endif x

      if (lineBitCounter != 0) {
        index++; // 1byte print position 한줄이 다 되었으면, 값을 1 올려주기.
        lineBitCounter = 0;
      }
    } // endif y

    return prnBitImage;
  }

  private static int blue(final int rgb565) {
    // Expands a 5-bit field to 8 bits and adds a half step: 31 becomes 248 + 4 = 252, and 0
    // becomes 4.
    return ((rgb565 & 0x1F) << 3) + 4;
  }

  private static int green(final int rgb565) {
    // Expands the 6-bit field: 63 becomes 252 + 2 = 254, so no channel ever reaches 255.
    return ((rgb565 & 0x7E0) >> 3) + 2;
  }

  private static int red(final int rgb565) {
    return ((rgb565 & 0xF800) >> 8) + 4;
  }

  private static int word(final byte hi, final byte lo) {
    // Both bytes are masked to unsigned before joining, so the result stays within 0..65535.
    return ((hi & 0xFF) << 8) | (lo & 0xFF);
  }
}

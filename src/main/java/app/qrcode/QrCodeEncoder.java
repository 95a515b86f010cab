package app.qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import java.util.Map;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

/**
 * Renders a QR code into a BitMatrix of at least the requested size, scaled by a whole-number
 * factor and centred, with a quiet zone around it.
 */
public final class QrCodeEncoder {
	private static BitMatrix renderMatrix(QRCode code, int width, int height, int quietZone) {
		ByteMatrix input = code.getMatrix();
		if (input == null) {
			throw new IllegalStateException();
		}
		int inputWidth = input.getWidth();
		int inputHeight = input.getHeight();
		// The quiet zone is added on both sides, so each dimension grows by twice the margin (25 +
		// 8 = 33).
		int qrWidth = inputWidth + (quietZone << 1);
		int qrHeight = inputHeight + (quietZone << 1);
		// The output is never smaller than the code plus its quiet zone. A request of 0x0 for a
		// 21x21 code with margin 4 gives 29x29.
		int outputWidth = Math.max(width, qrWidth);
		int outputHeight = Math.max(height, qrHeight);

		// This is an integer scale of at least 1, because the output is at least as large as the
		// code with its margin. It is the smaller of the two ratios, so modules stay square.
		int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
		// Padding includes both the quiet zone and the extra white pixels to accommodate the requested
		// dimensions. For example, if input is 25x25 the QR will be 33x33 including the quiet zone.
		// If the requested size is 200x160, the multiple will be 4, for a QR of 132x132. These will
		// handle all the padding from 100x100 (the actual QR) up to 200x160.
		int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
		int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

		BitMatrix output = new BitMatrix(outputWidth, outputHeight);

		for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
			// Write the contents of this row of the barcode
			for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
				if (input.get(inputX, inputY) == 1) {
					// Each dark module becomes a square block of multiple by multiple pixels.
					// Light modules stay unset.
					output.setRegion(outputX, outputY, multiple, multiple);
				}
			}
		}
		return output;
	}
	public BitMatrix encode(String contents, BarcodeFormat format, int width, int height)
			throws WriterException {
		return encodeWithHints(contents, format, width, height, null);
	}
	public BitMatrix encodeWithHints(
			String contents, BarcodeFormat format, int width, int height, Map hints) throws WriterException {
		// A null contents throws NullPointerException here rather than this message.
		if (contents.isEmpty()) {
			throw new IllegalArgumentException("Found empty contents");
		}

		if (format != BarcodeFormat.QR_CODE) {
			throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
		}

		// Zero is accepted and means "smallest possible": the output is then the code plus its
		// quiet zone at scale 1.
		if (width < 0 || height < 0) {
			throw new IllegalArgumentException(
					"Requested dimensions are too small: " + width + 'x' + height);
		}

		// These defaults apply when hints is null or lacks the key.
		ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
		int quietZone = 4;
		if (hints != null) {
			if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
				// Going through toString accepts either the enum value or its name. An unknown
				// name throws IllegalArgumentException.
				errorCorrectionLevel =
						ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
			}
			if (hints.containsKey(EncodeHintType.MARGIN)) {
				// A margin that is not a decimal integer throws NumberFormatException.
				quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
			}
		}

		QRCode code = Encoder.encode(contents, errorCorrectionLevel, hints);
		return renderMatrix(code, width, height, quietZone);
	}
}

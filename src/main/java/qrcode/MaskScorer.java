/*
 * Computes the penalty terms of the QR standard's mask-selection rules over a matrix of 0 and 1
 * cells. score covers only the run rule, while blockPenalty, finderPenalty and balancePenalty are
 * separate methods, so a full mask score needs all four summed. matchesMask gives the per-cell
 * condition for mask patterns 0 to 7.
 */
package qrcode;

abstract class MaskScorer {
    // Penalty for runs of five or more equal cells, horizontally and vertically.
    static int score(ByteMatrix mat) {
        return runPenalty(mat, true) + runPenalty(mat, false);
    }

    private static int runPenalty(ByteMatrix mat, boolean horiz) {
        // Horizontal mode walks each row across its width; vertical mode walks each column down
        // its height.
        int numCheckRuns = horiz ? mat.getHeight() : mat.getWidth();
        int numCheckCells = horiz ? mat.getWidth() : mat.getHeight();
        byte[][] grid = mat.getArray();
        int total = 0;

        for(int pos = 0; pos < numCheckRuns; ++pos) {
            // With prev reset per line, the first cell of each line starts a run of length 1.
            byte prev = -1;
            int run = 0;

            for(int idx = 0; idx < numCheckCells; ++idx) {
                byte cell = horiz ? grid[pos][idx] : grid[idx][pos];
                if (cell == prev) {
                    ++run;
                } else {
                    if (run >= 5) {
                        // A run of n equal cells with n of at least 5 scores 3 + (n - 5): five
                        // cells give 3, seven give 5.
                        total += 3 + (run - 5);
                    }

                    run = 1;
                    prev = cell;
                }
            }

            // A run that reaches the end of a line never enters the else branch, so it is scored
            // here.
            if (run >= 5) {
                total += 3 + (run - 5);
            }
        }

        return total;
    }

    // Penalty for every 2x2 block of equal cells.
    static int blockPenalty(ByteMatrix mat) {
        byte[][] grid = mat.getArray();
        int width = mat.getWidth();
        int height = mat.getHeight();
        int total = 0;

        for(int row = 0; row < height - 1; ++row) {
            byte[] next = grid[row];

            for(int col = 0; col < width - 1; ++col) {
                byte val = next[col];
                // Overlapping blocks count separately: a uniform 3x3 area holds four 2x2 blocks
                // and scores 12.
                if (val == next[col + 1] && val == grid[row + 1][col] && val == grid[row + 1][col + 1]) {
                    ++total;
                }
            }
        }

        return 3 * total;
    }

    // Penalty for 1:1:3:1:1 finder-like patterns with four light cells on either side.
    static int finderPenalty(ByteMatrix mat) {
        byte[][] grid = mat.getArray();
        int width = mat.getWidth();
        int height = mat.getHeight();
        int total = 0;

        for(int row = 0; row < height; ++row) {
            for(int col = 0; col < width; ++col) {
                byte[] next;
                // Matches dark-light-dark-dark-dark-light-dark starting at col, then requires four
                // light cells before or after it.
                if (col + 6 < width && (next = grid[row])[col] == 1 && next[col + 1] == 0 && next[col + 2] == 1 && next[col + 3] == 1 && next[col + 4] == 1 && next[col + 5] == 0 && next[col + 6] == 1 && (isClearRow(next, col - 4, col) || isClearRow(next, col + 7, col + 11))) {
                    ++total;
                }

                if (row + 6 < height && grid[row][col] == 1 && grid[row + 1][col] == 0 && grid[row + 2][col] == 1 && grid[row + 3][col] == 1 && grid[row + 4][col] == 1 && grid[row + 5][col] == 0 && grid[row + 6][col] == 1 && (isClearColumn(grid, col, row - 4, row) || isClearColumn(grid, col, row + 7, row + 11))) {
                    ++total;
                }
            }
        }

        return total * 40;
    }

    // Penalty for the deviation of dark cells from half of the matrix, in steps of 5%.
    static int balancePenalty(ByteMatrix mat) {
        byte[][] grid = mat.getArray();
        int width = mat.getWidth();
        int height = mat.getHeight();
        int bits = 0;

        for(int row = 0; row < height; ++row) {
            byte[] next = grid[row];

            for(int col = 0; col < width; ++col) {
                if (next[col] == 1) {
                    ++bits;
                }
            }
        }

        int total = mat.getHeight() * mat.getWidth();
        // Integer math gives 10 points per whole 5% away from half. Example: 441 cells with 260
        // dark give |520 - 441| = 79, then 790 / 441 = 1, times 10 = 10.
        return 10 * Math.abs(bits * 2 - total) / total * 10;
    }

    // Whether the given mask pattern flips the cell at (x, y).
    static boolean matchesMask(int mask, int x, int y) {
        int bit;
        switch (mask) {
            case 0:
                // Mask 0 flips cells whose coordinate sum is even: (1,1) is flipped, (1,2) is not.
                bit = (y + x) & 1;
                break;
            case 1:
                bit = y & 1;
                break;
            case 2:
                bit = x % 3;
                break;
            case 3:
                bit = (y + x) % 3;
                break;
            case 4:
                bit = (y / 2 + x / 3) & 1;
                break;
            case 5: {
                int product = y * x;
                // Both terms must be zero, so the product must be even and divisible by 3: a
                // product of 6 flips the cell, 4 does not.
                bit = (product & 1) + product % 3;
                break;
            }
            case 6: {
                int product = y * x;
                bit = ((product & 1) + product % 3) & 1;
                break;
            }
            case 7:
                bit = (y * x % 3 + ((y + x) & 1)) & 1;
                break;
            default:
                // Only patterns 0 to 7 exist; any other value throws.
                throw new IllegalArgumentException("Invalid mask pattern: ".concat(String.valueOf(mask)));
        }

        return bit == 0;
    }

    private static boolean isClearRow(byte[] bits, int left, int right) {
        // Clamping lets patterns near the edge count: at col 0 the range before the pattern is
        // empty, so the check returns true.
        left = Math.max(left, 0);
        right = Math.min(right, bits.length);

        for(int rowIdx = left; rowIdx < right; ++rowIdx) {
            if (bits[rowIdx] == 1) {
                return false;
            }
        }

        return true;
    }

    private static boolean isClearColumn(byte[][] bits, int col, int top, int bottom) {
        top = Math.max(top, 0);
        // bits.length is the number of rows, so the column range is clamped to the matrix height.
        bottom = Math.min(bottom, bits.length);

        for(int rowIdx = top; rowIdx < bottom; ++rowIdx) {
            if (bits[rowIdx][col] == 1) {
                return false;
            }
        }

        return true;
    }
}

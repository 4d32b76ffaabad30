# Layout of final_1, in the B4A stand-in's plain text format (stubs/.../ActivityWrapper.java).
label1 10 120 300 120
next_bt 85 280 150 60 hidden

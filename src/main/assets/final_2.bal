# Layout of final_2, in the B4A stand-in's plain text format (stubs/.../ActivityWrapper.java).
label1 10 10 300 60
content 60 80 200 250
bt1 10 350 90 60
bt2 115 350 90 60
bt3 220 350 90 60
